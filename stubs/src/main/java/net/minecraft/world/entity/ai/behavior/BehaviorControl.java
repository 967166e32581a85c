// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
public interface BehaviorControl<E extends LivingEntity> {
	Behavior.Status getStatus();
	boolean tryStart(ServerLevel l, E e, long t);
	void tickOrStop(ServerLevel l, E e, long t);
	void doStop(ServerLevel l, E e, long t);
}
