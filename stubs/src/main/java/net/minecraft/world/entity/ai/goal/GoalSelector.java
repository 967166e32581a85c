// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
	final Map<Goal, Integer> goals = new LinkedHashMap<>();
	final Set<Goal> running = new HashSet<>();
	final Map<Goal.Flag, Goal> locked = new EnumMap<>(Goal.Flag.class);
	public void addGoal(int p, Goal g) { goals.put(g, p); }
	public void removeGoal(Goal g) { stop(g); goals.remove(g); }
	void stop(Goal g) { if (running.remove(g)) { locked.values().removeIf(g::equals); g.stop(); } }
	boolean free(Goal g, Goal.Flag f) { var o = locked.get(f); return o == null || o.isInterruptable() && goals.get(g) < goals.get(o); }
	public void tick() {
		for (var g : List.copyOf(goals.keySet())) if (running.contains(g) && !g.canContinueToUse()) stop(g);
		for (var g : List.copyOf(goals.keySet())) if (!running.contains(g) && goals.containsKey(g) && g.getFlags().stream().allMatch(f -> free(g, f)) && g.canUse()) {
			for (var f : g.getFlags()) { stop(locked.getOrDefault(f, g)); locked.put(f, g); }
			running.add(g); g.start();
		}
		tickRunningGoals(true);
	}
	public void tickRunningGoals(boolean all) { for (var g : List.copyOf(goals.keySet())) if (running.contains(g) && (all || g.requiresUpdateEveryTick())) g.tick(); }
}
