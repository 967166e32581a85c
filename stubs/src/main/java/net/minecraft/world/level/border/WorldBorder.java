// Stand-in for the host (see README).
package net.minecraft.world.level.border;
import net.minecraft.core.*;
public class WorldBorder {
	private double size = 5.999997E7;
	public boolean isWithinBounds(BlockPos p) { return Math.abs(p.getX() + .5) < size / 2 && Math.abs(p.getZ() + .5) < size / 2; }
	public void setSize(double s) { size = s; }
}
