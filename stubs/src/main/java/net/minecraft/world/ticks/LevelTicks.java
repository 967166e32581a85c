// Stand-in for the host (see README).
package net.minecraft.world.ticks;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
public class LevelTicks<T> {
	public record Tick<T>(BlockPos pos, T type, long triggerTick) {}
	private final List<Tick<T>> ticks = new ArrayList<>();
	public boolean hasScheduledTick(BlockPos p, T t) { return ticks.stream().anyMatch(k -> k.pos.equals(p) && k.type == t); }
	public void schedule(BlockPos p, T t, long at) { if (!hasScheduledTick(p, t)) ticks.add(new Tick<>(p, t, at)); }
	/**
	 * Sorts due ticks by trigger time only; Minecraft also orders by tick priority.
	 */
	public List<Tick<T>> takeDue(long time) { var due = ticks.stream().filter(t -> t.triggerTick <= time).sorted(Comparator.comparingLong(Tick::triggerTick)).toList(); ticks.removeAll(due); return due; }
	public void clear(Predicate<BlockPos> area) { ticks.removeIf(t -> area.test(t.pos)); }
}
