// Stand-in for the host (see README).
package net.minecraft.world.entity.schedule;
public class Activity {
	public static final Activity CORE = new Activity(), IDLE = new Activity(), WORK = new Activity(), REST = new Activity();
}
