// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public record EntityTracker(Entity getEntity, boolean trackEyeHeight) implements PositionTracker {
	public Vec3 currentPosition() { return trackEyeHeight ? getEntity.getEyePosition() : getEntity.position(); }
	public BlockPos currentBlockPosition() { return getEntity.blockPosition(); }
}
