// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import static net.minecraft.world.entity.ai.memory.MemoryModuleType.*;
import com.google.common.collect.*;
import com.mojang.datafixers.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.npc.*;
public class VillagerGoalPackages {
	public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> getWorkPackage(VillagerProfession p, float speed) {
		// This stub's work package holds three behaviors, far fewer than Minecraft's.
		return ImmutableList.of(Pair.of(5, new Behavior<Villager>(ImmutableMap.of(JOB_SITE, MemoryStatus.VALUE_PRESENT, WALK_TARGET, MemoryStatus.VALUE_ABSENT), 60) {
			protected boolean checkExtraStartConditions(ServerLevel l, Villager v) { return v.getBrain().getMemory(JOB_SITE).get().dimension().equals(l.dimension()); }
			protected void start(ServerLevel l, Villager v, long t) { var b = v.getBrain(); var job = b.getMemory(JOB_SITE).get().pos(); if (job.closerToCenterThan(v.position(), 1.73)) b.setMemory(LOOK_TARGET, new BlockPosTracker(job)); else b.setMemory(WALK_TARGET, new WalkTarget(job, speed, 1)); }
		}), Pair.of(10, new ShowTradesToPlayer(400, 1600)), Pair.of(99, UpdateActivityFromSchedule.create()));
	}
}
