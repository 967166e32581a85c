// Stand-in for the host (see README).
package net.minecraft.world.entity.schedule;
public record Schedule(Activity day, Activity night) {
	public static final Schedule EMPTY = new Schedule(Activity.IDLE, Activity.IDLE), VILLAGER_DEFAULT = new Schedule(Activity.WORK, Activity.REST);
	/**
	 * The day splits into only two halves, unlike the game's keyframed timeline.
	 */
	public Activity getActivityAt(int t) { return Math.floorMod(t, 24000) < 12000 ? day : night; }
}
