// Stand-in for the host (see README).
package net.neoforged.neoforge.event;
import net.minecraft.world.level.*;
public class EventHooks {
	public static boolean canEntityGrief(Level l, net.minecraft.world.entity.Entity e) { return l.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING); }
}
