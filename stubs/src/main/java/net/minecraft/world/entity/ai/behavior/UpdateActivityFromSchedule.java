// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
public class UpdateActivityFromSchedule {
	public static BehaviorControl<LivingEntity> create() { return new Behavior<>(Map.of(), 1) { protected boolean checkExtraStartConditions(ServerLevel l, LivingEntity e) { e.getBrain().updateActivityFromSchedule(l.getDayTime(), l.getGameTime()); return false; } }; }
}
