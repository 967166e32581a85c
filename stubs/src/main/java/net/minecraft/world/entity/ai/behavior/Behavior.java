// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.*;
public abstract class Behavior<E extends LivingEntity> implements BehaviorControl<E> {
	protected final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;
	private final int minDuration, maxDuration;
	private Status status = Status.STOPPED;
	private long endTimestamp;
	public Behavior(Map<MemoryModuleType<?>, MemoryStatus> c, int d) { this(c, d, d); }
	public Behavior(Map<MemoryModuleType<?>, MemoryStatus> c, int min, int max) { entryCondition = c; minDuration = min; maxDuration = max; }
	public Status getStatus() { return status; }
	public final boolean tryStart(ServerLevel l, E e, long t) {
		if (!entryCondition.entrySet().stream().allMatch(c -> e.getBrain().checkMemory(c.getKey(), c.getValue())) || !checkExtraStartConditions(l, e)) return false;
		status = Status.RUNNING; endTimestamp = t + minDuration + l.getRandom().nextInt(maxDuration + 1 - minDuration); start(l, e, t); return true;
	}
	public final void tickOrStop(ServerLevel l, E e, long t) { if (t <= endTimestamp && canStillUse(l, e, t)) tick(l, e, t); else doStop(l, e, t); }
	public final void doStop(ServerLevel l, E e, long t) { status = Status.STOPPED; stop(l, e, t); }
	protected void start(ServerLevel l, E e, long t) {}
	protected void tick(ServerLevel l, E e, long t) {}
	protected void stop(ServerLevel l, E e, long t) {}
	protected boolean canStillUse(ServerLevel l, E e, long t) { return false; }
	protected boolean checkExtraStartConditions(ServerLevel l, E e) { return true; }
	public enum Status { STOPPED, RUNNING }
}
