// Stand-in for the host (see README).
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class InvWrapper implements net.neoforged.neoforge.items.IItemHandler {
	final Container inv; public InvWrapper(Container c) { inv = c; } public int getSlots() { return inv.getContainerSize(); }
	public ItemStack getStackInSlot(int i) { return inv.getItem(i); }
	public ItemStack insertItem(int i, ItemStack s, boolean sim) {
		var in = inv.getItem(i); if (s.isEmpty() || !inv.canPlaceItem(i, s) || !in.isEmpty() && !ItemStack.isSameItemSameComponents(s, in)) return s;
		int n = Math.min(Math.min(s.getMaxStackSize(), inv.getMaxStackSize()) - in.getCount(), s.getCount()); if (n <= 0) return s;
		if (!sim) { inv.setItem(i, s.copyWithCount(in.getCount() + n)); inv.setChanged(); }
		return s.copyWithCount(s.getCount() - n);
	}
	public ItemStack extractItem(int i, int n, boolean sim) {
		var in = inv.getItem(i); n = Math.min(in.getCount(), n); if (n <= 0 || sim) return in.copyWithCount(Math.max(n, 0));
		var out = inv.removeItem(i, n); inv.setChanged(); return out;
	}
}
