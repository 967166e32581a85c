// Stand-in for the host (see README).
package net.neoforged.neoforge.registries;
import net.minecraft.world.item.*;
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements net.minecraft.world.level.ItemLike {
	protected DeferredItem(net.minecraft.resources.ResourceKey<Item> k) { super(k); } public Item asItem() { return get(); }
}
