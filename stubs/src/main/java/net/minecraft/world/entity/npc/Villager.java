// Stand-in for the host (see README).
package net.minecraft.world.entity.npc;
import static net.minecraft.world.entity.ai.memory.MemoryModuleType.*;
import static net.minecraft.world.item.Items.*;
import com.google.common.collect.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.entity.ai.behavior.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.schedule.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.registries.*;
public class Villager extends AgeableMob {
	public static final Map<Item, Integer> FOOD_POINTS = ImmutableMap.of(BREAD, 4, POTATO, 1, CARROT, 1, BEETROOT, 1);
	private static final Set<Item> WANTED_ITEMS = ImmutableSet.of(BREAD, POTATO, CARROT, WHEAT, WHEAT_SEEDS, BEETROOT, BEETROOT_SEEDS);
	private final SimpleContainer inventory = new SimpleContainer(8);
	private Player tradingPlayer;
	private VillagerData villagerData;
	private Brain<Villager> brain = new Brain<>(List.of(JOB_SITE, WALK_TARGET, LOOK_TARGET));
	private int foodLevel;
	public Villager(EntityType<? extends Villager> t, Level l) { super(t, l); moveSpeed = 0.5F; setVillagerData(new VillagerData(VillagerType.PLAINS, VillagerProfession.NONE, 1)); }
	public Brain<Villager> getBrain() { return brain; }
	public SimpleContainer getInventory() { return inventory; }
	public void setTradingPlayer(Player p) { tradingPlayer = p; }
	public Player getTradingPlayer() { return tradingPlayer; }
	public boolean isTrading() { return tradingPlayer != null; }
	public VillagerData getVillagerData() { return villagerData; }
	public void setVillagerData(VillagerData d) {
		var old = villagerData; var p = d.getProfession(); var l = level(); villagerData = d;
		if (old != null && old.getProfession() == p) return;
		if (l instanceof ServerLevel s) brain.stopAll(s, this);
		brain.removeAllBehaviors(); brain.setSchedule(Schedule.VILLAGER_DEFAULT);
		// Minecraft runs MoveToTargetSink and many more core behaviors; this stub has only this
		// walker.
		brain.addActivity(Activity.CORE, ImmutableList.of(Pair.of(0, new Behavior<Villager>(ImmutableMap.of(WALK_TARGET, MemoryStatus.VALUE_PRESENT), 150, 250) {
			WalkTarget w; BlockPos pos;
			protected boolean checkExtraStartConditions(ServerLevel l, Villager v) { return follow(); }
			protected boolean canStillUse(ServerLevel l, Villager v, long t) { return brain.hasMemoryValue(WALK_TARGET) && !getNavigation().isDone(); }
			protected void tick(ServerLevel l, Villager v, long t) { var n = brain.getMemory(WALK_TARGET).get(); if (n != w || !n.getTarget().currentBlockPosition().equals(pos) || reached()) follow(); }
			protected void stop(ServerLevel l, Villager v, long t) { getNavigation().stop(); }
			boolean follow() {
				w = brain.getMemory(WALK_TARGET).get(); pos = w.getTarget().currentBlockPosition();
				var p = reached() ? null : getNavigation().createPath(pos, w.getCloseEnoughDist());
				if (p != null && p.canReach() && getNavigation().moveTo(p, w.getSpeedModifier())) return true;
				brain.eraseMemory(WALK_TARGET); return false;
			}
			boolean reached() { return pos.distManhattan(blockPosition()) <= w.getCloseEnoughDist(); }
		})));
		if (p != VillagerProfession.NONE) brain.addActivity(Activity.WORK, VillagerGoalPackages.getWorkPackage(p, 0.5F));
		brain.addActivity(Activity.IDLE, ImmutableList.of(Pair.of(10, new ShowTradesToPlayer(400, 1600)), Pair.of(99, UpdateActivityFromSchedule.create())));
		brain.updateActivityFromSchedule(l.getDayTime(), l.getGameTime());
	}
	/**
	 * Job sites are claimed by a block scan every 20 ticks here; Minecraft finds them through
	 * point-of-interest sensing and brain behaviors.
	 */
	protected void customServerAiStep() { if (level() instanceof ServerLevel l) { if (villagerData.getProfession() == VillagerProfession.NONE && tickCount % 20 == 0) takeJobSite(l); brain.tick(l, this); eatAndDigestFood(); } }
	/** Takes a free point of interest within 2 blocks whose type is in minecraft:acquirable_job_site, and the profession whose job site it is. */
	private void takeJobSite(ServerLevel l) {
		var tag = TagKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace("acquirable_job_site")); var c = blockPosition();
		for (var p : BlockPos.betweenClosedStream(c.offset(-2, -1, -2), c.offset(2, 1, 2)).toList()) for (var e : BuiltInRegistries.POINT_OF_INTEREST_TYPE.entrySet()) {
			var site = GlobalPos.of(l.dimension(), p); var id = e.getKey().location();
			if (!tag.contains(id) || !e.getValue().matchingStates().contains(l.getBlockState(p))
					|| l.getAllEntities().stream().filter(v -> v instanceof Villager w && site.equals(w.brain.getMemory(JOB_SITE).orElse(null))).count() >= e.getValue().maxTickets()) continue;
			for (var job : BuiltInRegistries.VILLAGER_PROFESSION) if (job.heldJobSite().test(DeferredHolder.create(Registries.POINT_OF_INTEREST_TYPE, id))) { brain.setMemory(JOB_SITE, site); setVillagerData(villagerData.setProfession(job)); return; }
		}
	}
	/**
	 * Always false here; Minecraft reports a villager asleep in a bed.
	 */
	public boolean isSleeping() { return false; }
	public void take(Entity e, int n) {}
	public boolean wantsToPickUp(ItemStack s) { var i = s.getItem(); return (WANTED_ITEMS.contains(i) || villagerData.getProfession().requestedItems().contains(i)) && inventory.canAddItem(s); }
	public boolean canBreed() { int f = foodLevel; for (int i = 0; i < 8; i++) f += food(i) * inventory.getItem(i).getCount(); return f >= 12 && !isSleeping() && getAge() == 0; }
	private void eatAndDigestFood() { for (int i = 0; i < 8; i++) while (foodLevel < 12 && food(i) > 0) { foodLevel += food(i); inventory.removeItem(i, 1); } }
	private int food(int i) { return FOOD_POINTS.getOrDefault(inventory.getItem(i).getItem(), 0); }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int f) { foodLevel = f; }
}
