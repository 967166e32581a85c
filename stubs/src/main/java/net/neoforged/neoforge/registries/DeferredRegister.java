// Stand-in for the host (see README).
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import static net.minecraft.core.registries.Registries.*;
public class DeferredRegister<T> {
	final ResourceKey<? extends Registry<T>> key; final String ns; final Map<DeferredHolder, Supplier> entries = new LinkedHashMap<>();
	protected DeferredRegister(ResourceKey<? extends Registry<T>> k, String n) { key = k; ns = n; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> k, String n) { return new DeferredRegister<>(k, n); }
	public static Blocks createBlocks(String n) { return new Blocks(n); } public static Items createItems(String n) { return new Items(n); }
	/**
	 * Repeated names are accepted here, unlike NeoForge, which throws on a duplicate name.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) {
		var k = ResourceKey.create(key, ResourceLocation.fromNamespaceAndPath(ns, name)); Object r = key;
		var h = r == BLOCK ? new DeferredBlock(k) : r == ITEM ? new DeferredItem(k) : new DeferredHolder(k); entries.put(h, s); return h;
	}
	/**
	 * Also attaches the milk listener, and accepts more than one bus, which NeoForge rejects.
	 */
	public void register(net.neoforged.bus.api.IEventBus b) { b.addListener(RegisterEvent.class, e -> entries.forEach((h, s) -> e.register((ResourceKey) key, h.getId(), s))); net.neoforged.neoforge.common.NeoForgeMod.attach(b); }
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String n) { super(BLOCK, n); }
		public <B extends Block> DeferredBlock<B> register(String n, Supplier<? extends B> s) { return (DeferredBlock<B>) super.register(n, s); }
	}
	public static class Items extends DeferredRegister<Item> {
		Items(String n) { super(ITEM, n); }
		public <I extends Item> DeferredItem<I> register(String n, Supplier<? extends I> s) { return (DeferredItem<I>) super.register(n, s); }
		public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> b) { return register(b.unwrapKey().get().location().getPath(), () -> new BlockItem(b.value(), new Item.Properties())); }
	}
}
