// Stand-in for the host (see README).
package net.minecraft.world.entity.ai;
import com.google.common.collect.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.schedule.*;
public class Brain<E extends LivingEntity> {
	private record Slot(int priority, Activity activity, BehaviorControl behavior) {}
	private final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();
	private final List<Slot> behaviors = new ArrayList<>();
	private Activity active = Activity.IDLE;
	private Schedule schedule = Schedule.EMPTY;
	public Brain(Collection<? extends MemoryModuleType<?>> c) { for (var t : c) memories.put(t, Optional.empty()); }
	public <U> Optional<U> getMemory(MemoryModuleType<U> m) { return (Optional<U>) memories.getOrDefault(m, Optional.empty()); }
	public <U> void setMemory(MemoryModuleType<U> m, U v) { memories.replace(m, Optional.ofNullable(v)); }
	public <U> void eraseMemory(MemoryModuleType<U> m) { setMemory(m, null); }
	public boolean hasMemoryValue(MemoryModuleType<?> m) { return checkMemory(m, MemoryStatus.VALUE_PRESENT); }
	public boolean checkMemory(MemoryModuleType<?> m, MemoryStatus s) { var v = memories.get(m); return v != null && (s == MemoryStatus.REGISTERED || s == MemoryStatus.VALUE_PRESENT == v.isPresent()); }
	public void setSchedule(Schedule s) { schedule = s; }
	public boolean isActive(Activity a) { return a == Activity.CORE || a == active; }
	/**
	 * Unlike Minecraft, this has no 20-tick throttle and does not wrap the day time modulo 24000
	 * before the schedule lookup.
	 */
	public void updateActivityFromSchedule(long d, long g) { var a = schedule.getActivityAt((int) d); active = getActivityBehaviors(a).isEmpty() ? Activity.IDLE : a; }
	public void addActivity(Activity a, ImmutableList<? extends Pair<Integer, ? extends BehaviorControl<? super E>>> list) { for (var p : list) behaviors.add(new Slot(p.getFirst(), a, p.getSecond())); behaviors.sort(Comparator.comparingInt(Slot::priority)); }
	public List<BehaviorControl<? super E>> getActivityBehaviors(Activity a) { return find(s -> s.activity == a); }
	public List<BehaviorControl<? super E>> getRunningBehaviors() { return find(s -> s.behavior.getStatus() == Behavior.Status.RUNNING); }
	private List find(java.util.function.Predicate<Slot> f) { return behaviors.stream().filter(f).map(Slot::behavior).toList(); }
	public void tick(ServerLevel l, E e) {
		// No sensors run and no memories expire here, unlike Minecraft's brain tick.
		long t = l.getGameTime();
		for (var s : behaviors) if (isActive(s.activity) && s.behavior.getStatus() == Behavior.Status.STOPPED) s.behavior.tryStart(l, e, t);
		for (var b : getRunningBehaviors()) b.tickOrStop(l, e, t);
	}
	public void stopAll(ServerLevel l, E e) { for (var b : getRunningBehaviors()) b.doStop(l, e, l.getGameTime()); }
	public void removeAllBehaviors() { behaviors.clear(); }
}
