// Stand-in for the host (see README).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class ChestMenu extends AbstractContainerMenu {
	final Container container; final int rows;
	public ChestMenu(MenuType<?> t, int id, Inventory inv, Container c, int r) {
		// Unlike the game's chest menu, this never calls the container's startOpen and never
		// checks the container's size.
		super(t, id); container = c; rows = r; for (int i = 0; i < r * 9; i++) addSlot(new Slot(c, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for (int i = 0; i < 36; i++) addSlot(new Slot(inv, (i + 9) % 36, 8 + i % 9 * 18, r * 18 + 31 + i / 9 * 18 + (i < 27 ? 0 : 4)));
	}
	public static ChestMenu threeRows(int id, Inventory inv) { return threeRows(id, inv, new SimpleContainer(27)); }
	public static ChestMenu threeRows(int id, Inventory inv, Container c) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, c, 3); }
	public Container getContainer() { return container; } public int getRowCount() { return rows; }
	public boolean stillValid(Player p) { return container.stillValid(p); }
	public ItemStack quickMoveStack(Player p, int i) {
		var slot = slots.get(i); var s = slot.getItem(); var o = s.copy(); int n = rows * 9;
		if (s.isEmpty() || !(i < n ? moveItemStackTo(s, n, slots.size(), true) : moveItemStackTo(s, 0, n, false))) return ItemStack.EMPTY;
		if (s.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
		return o;
	}
}
