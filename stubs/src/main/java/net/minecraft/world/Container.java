// Stand-in for the host (see README).
package net.minecraft.world;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
public interface Container {
	int getContainerSize(); ItemStack getItem(int i); ItemStack removeItem(int i, int n); void setItem(int i, ItemStack s); void setChanged();
	boolean stillValid(Player p); default int getMaxStackSize() { return 99; }
	default int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
	default boolean canPlaceItem(int i, ItemStack s) { return true; } default boolean canTakeItem(Container c, int i, ItemStack s) { return true; }
	static boolean stillValidBlockEntity(BlockEntity be, Player p) { var l = be.getLevel(); return l != null && l.getBlockEntity(be.getBlockPos()) == be && p.distanceToSqr(net.minecraft.world.phys.Vec3.atCenterOf(be.getBlockPos())) <= 72.25; }
}
