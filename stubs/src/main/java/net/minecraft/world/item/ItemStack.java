// Stand-in for the host (see README).
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	final Item item; int count, damage; final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
	public ItemStack(ItemLike i) { this(i, 1); } public ItemStack(ItemLike i, int n) { item = i == null ? null : i.asItem(); count = n; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; } public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item i) { return getItem() == i; } public boolean is(TagKey<Item> t) { return t.contains(ITEM.getKey(getItem())); }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int n) { count = n; } public void grow(int n) { count += n; } public void shrink(int n) { count -= n; }
	public ItemStack split(int n) { int k = Math.min(n, getCount()); var s = copyWithCount(k); shrink(k); return s; }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; var s = new ItemStack(item, n); s.components.putAll(components); s.damage = damage; return s; }
	public <T> T get(DataComponentType<? extends T> t) { return (T) components.get(t); }
	public <T> T getOrDefault(DataComponentType<? extends T> t, T d) { T v = get(t); return v == null ? d : v; }
	public boolean has(DataComponentType<?> t) { return components.containsKey(t); }
	public <T> T set(DataComponentType<? super T> t, T v) { return (T) (v == null ? components.remove(t) : components.put(t, v)); }
	public <T> T remove(DataComponentType<? extends T> t) { return (T) components.remove(t); }
	public int getMaxStackSize() { return getItem().maxStackSize; } public boolean isStackable() { return getMaxStackSize() > 1 && damage == 0; }
	public int getMaxDamage() { return getItem().maxDamage; } public boolean isDamageableItem() { return getMaxDamage() > 0; }
	public int getDamageValue() { return damage; } public void setDamageValue(int v) { damage = Math.clamp(v, 0, getMaxDamage()); }
	/**
	 * The level and player are ignored. No enchantment changes the amount, and creative players
	 * still wear tools, unlike in the game.
	 */
	public void hurtAndBreak(int n, ServerLevel l, ServerPlayer p, Consumer<Item> b) { if (isDamageableItem() && n > 0) { setDamageValue(damage + n); if (damage >= getMaxDamage()) { var i = getItem(); shrink(1); b.accept(i); } } }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.damage == b.damage && a.components.equals(b.components)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
	/**
	 * This is always the item's translated name, and a custom name component is not read, unlike
	 * in the game.
	 */
	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
	public List<Component> getTooltipLines(Item.TooltipContext c, Player p, TooltipFlag f) { var l = new ArrayList<>(List.of(getHoverName())); getItem().appendHoverText(this, c, l, f); return l; }
	public InteractionResult useOn(UseOnContext c) { return getItem().useOn(c); }
	/**
	 * Only custom data and block-state values keep their content. Every other component is saved
	 * as an empty compound, and parseOptional reads each component other than block state back as
	 * custom data, unlike the game's codecs.
	 */
	public Tag save(HolderLookup.Provider r) {
		var t = new CompoundTag(); var c = new CompoundTag();
		t.putString("id", ITEM.getKey(getItem()) + ""); t.putInt("count", count); t.putInt("damage", damage); t.put("components", c);
		components.forEach((k, v) -> { var x = v instanceof CustomData d ? d.copyTag() : new CompoundTag(); if (v instanceof BlockItemStateProperties p) p.properties().forEach(x::putString); c.put(DATA_COMPONENT_TYPE.getKey(k) + "", x); });
		return t;
	}
	public static ItemStack parseOptional(HolderLookup.Provider r, CompoundTag t) {
		var s = new ItemStack(ITEM.get(ResourceLocation.tryParse(t.getString("id"))), t.getInt("count")); var c = t.getCompound("components"); s.damage = t.getInt("damage");
		for (var k : c.getAllKeys()) { var y = DATA_COMPONENT_TYPE.get(ResourceLocation.tryParse(k)); var v = c.getCompound(k); if (y != null) s.components.put(y, y == DataComponents.BLOCK_STATE ? new BlockItemStateProperties(v.getAllKeys().stream().collect(Collectors.toMap(p -> p, v::getString))) : CustomData.of(v)); }
		return s.isEmpty() ? EMPTY : s;
	}
}
