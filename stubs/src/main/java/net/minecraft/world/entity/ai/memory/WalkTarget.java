// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.memory;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.behavior.*;
public record WalkTarget(PositionTracker getTarget, float getSpeedModifier, int getCloseEnoughDist) {
	public WalkTarget(BlockPos pos, float speed, int close) { this(new BlockPosTracker(pos), speed, close); }
}
