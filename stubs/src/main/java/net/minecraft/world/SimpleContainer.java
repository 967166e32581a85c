// Stand-in for the host (see README).
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class SimpleContainer implements Container {
	final NonNullList<ItemStack> items; public SimpleContainer(int n) { items = NonNullList.withSize(n, ItemStack.EMPTY); }
	public int getContainerSize() { return items.size(); } public ItemStack getItem(int i) { return items.get(i); }
	public ItemStack removeItem(int i, int n) { var s = ContainerHelper.removeItem(items, i, n); if (!s.isEmpty()) setChanged(); return s; }
	public void setItem(int i, ItemStack s) { items.set(i, s); s.setCount(Math.min(s.getCount(), getMaxStackSize(s))); setChanged(); }
	/**
	 * setChanged does nothing here, unlike Minecraft's SimpleContainer, which notifies its
	 * registered listeners.
	 */
	public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); } public void setChanged() {}
	public boolean stillValid(Player p) { return true; }
	public boolean canAddItem(ItemStack s) { return items.stream().anyMatch(x -> x.isEmpty() || ItemStack.isSameItemSameComponents(x, s) && x.getCount() < getMaxStackSize(x)); }
	public ItemStack addItem(ItemStack stack) {
		var rest = stack.copy();
		for (var s : items) if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, rest)) { int n = Math.min(rest.getCount(), getMaxStackSize(s) - s.getCount()); if (n > 0) { s.grow(n); rest.shrink(n); setChanged(); } }
		for (int i = 0; i < items.size() && !rest.isEmpty(); i++) if (items.get(i).isEmpty()) setItem(i, rest.split(getMaxStackSize(rest)));
		return rest.isEmpty() ? ItemStack.EMPTY : rest;
	}
}
