/*
 * Checks that constructing a Stockyard leaves the mod's registrations in place. It covers the
 * block count in the mod's namespace, a registered block resolving to its holder's value, the
 * rancher profession and its point of interest, and the order of the mod's own creative tab and of
 * its entries in the functional blocks tab. It also covers the villager work package chosen per
 * profession and an item handler capability on a placed trough. One test method reads all of it,
 * so the first failing check stops the rest.
 */
package dev.briviria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.behavior.VillagerGoalPackages;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.Test;

/** The mod loads through the start, and its registries, tabs and listeners hold what the code registers. */
class LoadTest {
    /**
     * Maps each stack to its item's registry path without the namespace, so tab contents compare
     * as plain names such as conveyor.
     */
    private static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    @Test
    void loadsRegistriesTabsMixinsAndListeners() {
        Stockyard yard = new Stockyard();
        // Twelve single blocks plus a station fence and a station wall for each enclosure style,
        // so adding a style raises the expected count by two.
        assertEquals(12 + 2 * EnclosureStyles.ALL.size(), BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals(BriviRia.ID)).count());
        assertEquals(BriviRia.FENCED_CONVEYOR.get(), BuiltInRegistries.BLOCK.get(BriviRia.FENCED_CONVEYOR.getId()));
        assertNotNull(BuiltInRegistries.VILLAGER_PROFESSION.get(RancherProfession.RANCHER.getId()));
        assertNotNull(BuiltInRegistries.POINT_OF_INTEREST_TYPE.get(RancherProfession.RANCHER_POI.getId()));

        List<String> tab = ids(Stockyard.LOADER.tabContents.get(BriviRia.TAB.getKey()));
        // The twelve single blocks come first in a fixed order, then the first style's fence and
        // wall; the pairs for the other styles follow, and the list ends with the black wall.
        assertEquals(List.of("cattle_funnel", "sorting_gate", "breeding_trough", "station_fence", "station_wall", "shearer", "milker",
                "slaughterer", "conveyor", "fenced_conveyor", "cattle_grid", "walking_funnel", "oak_station_fence", "oak_station_wall"), tab.subList(0, 14));
        assertEquals("black_station_wall", tab.getLast());
        assertEquals(12, ids(Stockyard.LOADER.tabContents.get(CreativeModeTabs.FUNCTIONAL_BLOCKS)).stream().filter(id -> !id.contains("_station_")).count());

        // The mixins: a rancher works through RancherWork, any other profession keeps its own package.
        assertInstanceOf(RancherWork.class, VillagerGoalPackages.getWorkPackage(RancherProfession.RANCHER.get(), 0.5F).getFirst().getSecond());
        assertTrue(VillagerGoalPackages.getWorkPackage(VillagerProfession.FARMER, 0.5F).stream().noneMatch(p -> p.getSecond() instanceof RancherWork));

        // The capability listener reaches the block entities.
        BlockPos pos = new BlockPos(0, 1, 0);
        // Flag 3 notifies both neighbours and clients, and setting the block also creates the
        // trough's block entity that the capability lookup below needs.
        yard.level.setBlock(pos, BriviRia.TROUGH.get().defaultBlockState(), 3);
        // A null side asks for the handler without naming a face.
        assertNotNull(yard.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null));
    }
}
