/*
 * Stops rancher villagers from breeding and from eating by cancelling two Villager methods at
 * their head. Villagers of any other profession run the vanilla code unchanged.
 */
package dev.briviria.mixin;

import dev.briviria.RancherProfession;

import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public abstract class RancherFoodMixin {

    /**
     * Forcing false skips the vanilla body for ranchers, so they never report themselves ready to
     * breed.
     */
    @Inject(method = "canBreed", at = @At("HEAD"), cancellable = true)
    private void reserveFoodForRancher(CallbackInfoReturnable<Boolean> cir) {
        if (RancherProfession.isRancher((Villager) (Object) this)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Cancelling this void method at its head skips its whole body, so a rancher consumes no food
     * here.
     */
    @Inject(method = "eatAndDigestFood", at = @At("HEAD"), cancellable = true)
    private void skipEatingForRancher(CallbackInfo ci) {
        if (RancherProfession.isRancher((Villager) (Object) this)) {
            ci.cancel();
        }
    }
}
