/*
 * Swaps in a fixed work behavior list for villagers of the rancher profession. A head injection
 * into the static work-package builder returns this list before the vanilla one is built, and
 * every other profession falls through to the normal list unchanged.
 */
package dev.briviria.mixin;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import dev.briviria.RancherProfession;
import dev.briviria.RancherWork;

import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.ShowTradesToPlayer;
import net.minecraft.world.entity.ai.behavior.UpdateActivityFromSchedule;
import net.minecraft.world.entity.ai.behavior.VillagerGoalPackages;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerGoalPackages.class)
public abstract class RancherBrainMixin {

	/**
	 * The isBound test runs first, so get is only called once the profession entry is bound.
	 * Because of short-circuiting, unbound cases never reach get.
	 */
	@Inject(method = "getWorkPackage", at = @At("HEAD"), cancellable = true)
	private static void replaceRancherWorkPackage(VillagerProfession profession, float speed,
			CallbackInfoReturnable<ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>>> cir) {
		// Replace the default work behavior for ranchers with RancherWork, trade
		// display and schedule updates only; no job-site behaviors are included.
		if (RancherProfession.RANCHER.isBound() && profession == RancherProfession.RANCHER.get()) {
			// Each integer is the priority paired with its behavior. The 400 and 1600 passed to
			// ShowTradesToPlayer are its minimum and maximum run durations in ticks.
			cir.setReturnValue(ImmutableList.of(
					Pair.of(1, new RancherWork()),
					Pair.of(10, new ShowTradesToPlayer(400, 1600)),
					Pair.of(99, UpdateActivityFromSchedule.create())));
		}
	}
}
