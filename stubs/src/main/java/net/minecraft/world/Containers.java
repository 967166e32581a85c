// Stand-in for the host (see README).
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Containers {
	public static void dropContents(Level l, BlockPos p, Container c) { for (int i = 0; i < c.getContainerSize(); i++) dropItemStack(l, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, c.getItem(i)); }
	/**
	 * The whole stack drops as one motionless entity, whereas Minecraft splits it into randomly
	 * sized pieces with random motion.
	 */
	public static void dropItemStack(Level l, double x, double y, double z, ItemStack s) { if (!s.isEmpty()) l.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(l, x, y, z, s.split(s.getCount()))); }
}
