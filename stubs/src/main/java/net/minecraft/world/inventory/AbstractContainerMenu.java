// Stand-in for the host (see README).
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId; final MenuType<?> type; final List<ContainerData> data = new ArrayList<>(); AbstractContainerMenu remote;
	protected AbstractContainerMenu(MenuType<?> t, int id) { type = t; containerId = id; } public MenuType<?> getType() { return type; }
	protected Slot addSlot(Slot s) { s.index = slots.size(); slots.add(s); return s; } protected void addDataSlots(ContainerData d) { data.add(d); }
	public Slot getSlot(int i) { return slots.get(i); } public abstract ItemStack quickMoveStack(Player p, int i);
	public abstract boolean stillValid(Player p); public boolean clickMenuButton(Player p, int id) { return false; }
	/**
	 * Only this stub has setRemote. broadcastChanges copies changed slots and data values straight
	 * into that remote menu instead of sending them over the network, and does nothing when no
	 * remote is set.
	 */
	public void setRemote(AbstractContainerMenu m) { remote = m; }
	public void broadcastChanges() {
		if (remote == null) return;
		for (int i = 0; i < Math.min(slots.size(), remote.slots.size()); i++) { var s = slots.get(i).getItem(); var r = remote.slots.get(i); if (!ItemStack.matches(s, r.getItem())) r.set(s.copy()); }
		for (int i = 0; i < Math.min(data.size(), remote.data.size()); i++) for (int j = 0; j < data.get(i).getCount(); j++) remote.data.get(i).set(j, (short) data.get(i).get(j));
	}
	protected boolean moveItemStackTo(ItemStack s, int a, int b, boolean rev) {
		boolean m = false;
		for (int pass = s.isStackable() ? 0 : 1; pass < 2; pass++) for (int k = a; k < b && !s.isEmpty(); k++) {
			var slot = slots.get(rev ? b - 1 - k + a : k); var in = slot.getItem();
			if (pass < 1 && !in.isEmpty() && ItemStack.isSameItemSameComponents(s, in)) { int n = Math.min(s.getCount(), slot.getMaxStackSize(in) - in.getCount()); if (n > 0) { in.grow(n); s.shrink(n); slot.setChanged(); m = true; } }
			else if (pass > 0 && in.isEmpty() && slot.mayPlace(s)) { slot.set(s.split(slot.getMaxStackSize(s))); return true; }
		}
		return m;
	}
	public static int getRedstoneSignalFromContainer(Container c) {
		if (c == null) return 0;
		float f = 0; for (int i = 0; i < c.getContainerSize(); i++) { var s = c.getItem(i); if (!s.isEmpty()) f += s.getCount() / (float) c.getMaxStackSize(s); }
		f /= c.getContainerSize(); return (int) (f * 14) + (f > 0 ? 1 : 0);
	}
}
