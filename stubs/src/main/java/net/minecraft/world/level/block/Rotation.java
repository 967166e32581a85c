// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
	public Direction rotate(Direction d) { for (int i = d.getAxis() == Direction.Axis.Y ? 4 : 0; i < ordinal(); i++) d = d.getClockWise(); return d; }
}
