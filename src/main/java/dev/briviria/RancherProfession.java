/*
 * Registers a point-of-interest type that covers every trough state, and a rancher villager
 * profession that claims it. register must be given the event bus so both deferred registers are
 * filled. isRancher can be called at any time and answers false until the profession is bound.
 */
package dev.briviria;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The rancher villager, whose job site is the breeding trough. */
public final class RancherProfession {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, BriviRia.ID);
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(Registries.VILLAGER_PROFESSION, BriviRia.ID);

    /** Every state of the trough, active or not, is the job site. */
    public static final DeferredHolder<PoiType, PoiType> RANCHER_POI = POI_TYPES.register("rancher",
            () -> new PoiType(ImmutableSet.copyOf(BriviRia.TROUGH.get().getStateDefinition().getPossibleStates()), 1, 1));

    /**
     * The same trough predicate serves as both the held and the acquirable job site; there are no
     * wanted items or secondary sites, and the butcher work sound is used.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> RANCHER = PROFESSIONS.register("rancher",
            () -> new VillagerProfession("rancher", poi -> poi.is(RANCHER_POI.getKey()), poi -> poi.is(RANCHER_POI.getKey()),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.VILLAGER_WORK_BUTCHER));

    private RancherProfession() {
    }

    public static void register(IEventBus bus) {
        POI_TYPES.register(bus);
        PROFESSIONS.register(bus);
    }

    public static boolean isRancher(Villager villager) {
        // isBound is checked first, so a call before the registry is filled returns false instead
        // of failing.
        return RANCHER.isBound() && villager.getVillagerData().getProfession() == RANCHER.get();
    }
}
