// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.memory;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.behavior.*;
public class MemoryModuleType<U> {
	public static final MemoryModuleType<GlobalPos> JOB_SITE = new MemoryModuleType<>();
	public static final MemoryModuleType<WalkTarget> WALK_TARGET = new MemoryModuleType<>();
	public static final MemoryModuleType<PositionTracker> LOOK_TARGET = new MemoryModuleType<>();
}
