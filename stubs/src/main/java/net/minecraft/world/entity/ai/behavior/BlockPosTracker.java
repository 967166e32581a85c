// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public record BlockPosTracker(BlockPos pos) implements PositionTracker {
	public Vec3 currentPosition() { return Vec3.atCenterOf(pos); }
	public BlockPos currentBlockPosition() { return pos; }
}
