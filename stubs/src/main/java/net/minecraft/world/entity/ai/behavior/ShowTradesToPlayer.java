// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.behavior;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.npc.*;
public class ShowTradesToPlayer extends Behavior<Villager> {
	public ShowTradesToPlayer(int a, int b) { super(Map.of(), a, b); }
	protected boolean checkExtraStartConditions(ServerLevel l, Villager v) { return v.isTrading(); }
	protected boolean canStillUse(ServerLevel l, Villager v, long t) { return v.isTrading(); }
	/**
	 * Only sets the look target; Minecraft also shows tradeable items.
	 */
	protected void tick(ServerLevel l, Villager v, long t) { v.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, new EntityTracker(v.getTradingPlayer(), true)); }
}
