// Stand-in for the host (see README).
package net.minecraft.world.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
	final NonNullList<ItemStack> all = NonNullList.withSize(41, ItemStack.EMPTY);
	public int selected;
	public final Player player;
	public Inventory(Player p) { player = p; }
	public int getContainerSize() { return 41; }
	public boolean isEmpty() { return all.stream().allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int i) { return i >= 0 && i < 41 ? all.get(i) : ItemStack.EMPTY; }
	public ItemStack removeItem(int i, int n) { return getItem(i).split(n); }
	public ItemStack removeItemNoUpdate(int i) { var s = getItem(i); setItem(i, ItemStack.EMPTY); return s; }
	public void setItem(int i, ItemStack s) { if (i >= 0 && i < 41) all.set(i, s); }
	/**
	 * This does nothing here, whereas the game's inventory counts its changes.
	 */
	public void setChanged() {}
	public boolean stillValid(Player p) { return p == player && p.isAlive(); }
	public void clearContent() { all.clear(); }
}
