// Stand-in for the host (see README).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Slot {
	final int slot; public final Container container; public int index; public final int x, y;
	public Slot(Container c, int s, int x, int y) { container = c; slot = s; this.x = x; this.y = y; }
	public boolean mayPlace(ItemStack s) { return true; } public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); } public void set(ItemStack s) { container.setItem(slot, s); setChanged(); }
	public void setChanged() { container.setChanged(); } public int getMaxStackSize(ItemStack s) { return container.getMaxStackSize(s); }
}
