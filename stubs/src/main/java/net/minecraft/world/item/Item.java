// Stand-in for the host (see README).
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>(); final int maxStackSize, maxDamage;
	public Item(Properties p) { maxStackSize = p.size; maxDamage = p.damage; } public Item asItem() { return this; }
	public InteractionResult useOn(UseOnContext c) { return InteractionResult.PASS; }
	public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {}
	protected String getOrCreateDescriptionId() { return ("item." + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this)).replace(':', '.'); }
	public String getDescriptionId() { return getOrCreateDescriptionId(); }
	public static class Properties {
		int size = 64, damage; public Properties stacksTo(int n) { size = n; return this; }
		public Properties durability(int n) { damage = n; size = 1; return this; }
	}
	public interface TooltipContext {
		HolderLookup.Provider registries(); static TooltipContext of(Level l) { return l::registryAccess; }
	}
}
