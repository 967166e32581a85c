/*
 * Runs the funnel, walking funnel, sorting gate and cattle grid in a ticking Stockyard level and
 * checks how animals move through them. A sorter placed at in spreads over three parts toward
 * negative z. Its middle part, mid, holds the SorterBlockEntity whose settings, passage count and
 * attracted count the helpers read. Redstone output is read east of mid, OPEN on mid shows the
 * gate opening, and button clicks the server-side menu after moving the player within reach. The
 * tests cover passing by age and species, holding and releasing animals, output pulses, placement
 * rules, settings kept by the drop, and block ticks coming back after a chunk reload.
 */
package dev.briviria;

import static dev.briviria.FunnelBlock.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Funnels, walking funnel and sorting gate sort animals in a ticking level. */
class SorterTest {
    final Stockyard y = new Stockyard();
    final ServerLevel L = y.level;
    final ItemLike F = BriviRia.ITEM.get(), G = BriviRia.SORTING_GATE_ITEM.get();
    final BlockPos in = p(0, 0), mid = p(0, -1);

    static BlockPos p(int x, int z) { return new BlockPos(x, 1, z); }
    boolean air(BlockPos p) { return L.getBlockState(p).isAir(); }
    /**
     * Advances t ticks and then returns how many animals the middle part is drawing in; with t at
     * 0 it only reads the current count.
     */
    int held(int t) { y.tick(t); return s(mid).attractedCount(); }
    void set(BlockPos p, Block b) { L.setBlock(p, b.defaultBlockState(), 3); }
    SorterBlockEntity s(BlockPos p) { return (SorterBlockEntity) L.getBlockEntity(p); }
    /**
     * True while a block tick is scheduled for the block at that position.
     */
    boolean ticking(BlockPos p) { return L.getBlockTicks().hasScheduledTick(p, L.getBlockState(p).getBlock()); }
    boolean open() { return L.getBlockState(mid).getValue(OPEN); }
    int signal() { return L.getBestNeighborSignal(mid.relative(EAST)); }
    /**
     * Moves the player within reach, opens the menu on mid and clicks the button on the server
     * side.
     */
    void button(int id) { y.player.setPos(2, 1, 2); y.use(mid, false); y.player.containerMenu.clickMenuButton(y.player, id); }
    Animal sheep(boolean baby, double z) { return animal(SHEEP, baby, z); }
    Animal animal(EntityType<? extends Animal> t, boolean baby, double z) { Animal a = y.spawn(t, 0.5, 1, z); a.setBaby(baby); return a; }

    @Test
    void funnelPassesBabyCountsPulsesAndWallStopsAdult() {
        y.place(F, in, NORTH);
        Animal baby = sheep(true, 1.5), adult = sheep(false, 1.5);
        int lit = 0; boolean open = false;
        // Counts the ticks at full signal and records whether the gate opened at any point.
        for (int i = 0; i < 100; i++) { y.tick(1); if (signal() == 15) lit++; open |= open(); }
        // The baby passed beyond the far part and the gate shut again. The adult never moved, one
        // passage was counted, and the output stayed lit for exactly ten ticks.
        assertTrue(baby.getZ() < -2 && open && !open() && adult.getZ() == 1.5 && s(mid).passages() == 1 && lit == 10);
        adult.setPos(0.5, 1, 0.5);
        // Even when driven toward z -4 for 60 ticks, the adult inside the entry cannot get past z
        // 0.
        for (int i = 0; i < 60; i++) { adult.getMoveControl().setWantedPosition(0.5, 1, -4, 1); y.tick(1); }
        assertEquals(0, adult.getZ(), 0.1);
    }

    @Test
    void sortingGateInAdultsModeWalksCowThrough() {
        y.place(G, in, NORTH);
        // Sneak-use switches the gate to adults, so the grown cow is let through.
        y.use(in, true);
        Animal cow = animal(COW, false, 6.5);
        y.tick(200);
        assertTrue(cow.getZ() < -0.5 && s(in).passages() == 1);
    }

    @Test
    void placementNeedsRoomAndTheDropKeepsSettings() {
        set(p(4, -2), Blocks.WATER);
        set(p(8, -1).above(), Blocks.STONE);
        set(p(12, -2).below(), Blocks.AIR);
        set(p(12, 4).below(), Blocks.AIR);
        // Each funnel at x 4, 8 and 12 is refused: water where its far part would go, stone above
        // its middle, or no floor under its far part. The gate at (12, 4) has no floor under its
        // entry.
        for (int x = 4; x <= 12; x += 4) y.place(F, p(x, 0), NORTH);
        y.place(G, p(12, 4), NORTH);
        assertTrue(air(p(4, 0)) && air(p(8, 0)) && air(p(12, 0)) && air(p(12, 4)));
        y.place(F, in, NORTH);
        // PART values 0, 1 and 2 run from the entry toward negative z.
        for (int i = 0; i < 3; i++) assertEquals(i, L.getBlockState(p(0, -i)).getValue(PART));
        y.use(mid, true);
        s(mid).setSpecies(ResourceLocation.withDefaultNamespace("cow"));
        // Breaking the middle part removes all three parts and yields a single item.
        y.player.breakBlock(mid);
        assertTrue(air(in) && air(mid) && air(p(0, -2)));
        var drops = L.getEntitiesOfClass(ItemEntity.class, new AABB(in).inflate(4));
        assertEquals(1, drops.size());
        y.player.setItemInHand(InteractionHand.MAIN_HAND, drops.getFirst().getItem());
        y.player.useBlock(in.below(), UP);
        // Placing the drop restores the adults mode set by sneak-use on the far part, and the cow
        // species on mid.
        assertTrue(L.getBlockState(p(0, -2)).getValue(ADULTS));
        assertEquals("minecraft:cow", "" + s(mid).species());
    }

    @Test
    void sneakUseFlipsModeReleasesAndSpeciesFilters() {
        y.place(F, in, NORTH);
        Animal sheep = sheep(false, 4.5), cow = animal(COW, false, 4.5);
        s(mid).setAgeMode(2);
        // In age mode 2 both the adult sheep and the cow are drawn in.
        assertEquals(2, held(2));
        y.use(mid, true);
        // Sneak-use picks adults-only mode and releases the held animals at once.
        assertTrue(s(mid).ageMode() == 1 && held(0) == 0);
        assertEquals("Adults only", y.player.messages.getLast().getString());
        s(mid).setSpecies(ResourceLocation.withDefaultNamespace("sheep"));
        // With the sheep species set, the cow is no longer accepted.
        assertTrue(s(mid).accepts(sheep) && !s(mid).accepts(cow));
        s(mid).setAgeMode(2);
        set(p(0, -2).below(), Blocks.AIR);
        y.use(mid, true);
        // With no floor under the far part, sneak-use keeps the mode and sends no new message.
        assertTrue(s(mid).ageMode() == 2 && y.player.messages.size() == 1);
    }

    @Test
    void walkingFunnelWalksBabyThroughAndReleases() {
        y.place(BriviRia.WALKING_FUNNEL_ITEM.get(), in, NORTH);
        Animal a = sheep(true, 5.5);
        boolean open = false;
        for (int i = 0; i < 150; i++) { y.tick(1); open |= open(); }
        // The baby walks in from z 5.5 and passes within 150 ticks.
        assertTrue(a.getZ() < -2 && open && !open() && s(mid).passages() == 1);
        Animal b = sheep(true, 7.5);
        assertEquals(1, held(10));
        // Leashing releases b at once, and unleashing lets it be drawn in again.
        b.setLeashed(true); assertEquals(0, held(1));
        b.setLeashed(false); assertEquals(1, held(10));
        // Button 6 releases b at once, and within two ticks it is drawn in again.
        button(6); assertEquals(0, held(0));
        assertEquals(1, held(2));
        y.player.breakBlock(in); y.tick(5);
        // Once the walking funnel is broken, b is left standing where it is.
        double z = b.getZ(); y.tick(20); assertEquals(z, b.getZ(), 0.05);
    }

    @Test
    void conveyorSkipsLeashedAndRiddenAndQueuesPulses() {
        y.place(F, in, NORTH);
        // a stands off the centre line, c is leashed and d carries a chicken rider.
        Animal a = sheep(true, 1.5), b = sheep(true, 1.8), c = sheep(true, 1.5), d = sheep(true, 1.5);
        a.setPos(0.8, 1, 1.5); c.setLeashed(true); y.spawn(CHICKEN, 0.5, 1, 1.5).startRiding(d);
        var s = new StringBuilder();
        for (int i = 0; i < 80; i++) { y.tick(1); s.append(signal() / 15); }
        // Two ten-tick pulses with two dark ticks between them: the second passage's pulse waits
        // until the first pulse ends.
        assertTrue(s.toString().matches("0+1{10}001{10}0+"));
        // a was centred onto x 0.5 and b passed, while the leashed and ridden sheep stayed where
        // they were.
        assertTrue(a.getX() == 0.5 && b.getZ() < -2 && c.getZ() == 1.5 && d.getZ() == 1.5);
        sheep(true, 1.5);
        while (signal() == 0) y.tick(1);
        // Button 7 cuts off a running pulse at once.
        button(7); assertEquals(0, signal());
    }

    @Test
    void ticksComeBackAfterChunkReload() {
        y.place(BriviRia.CATTLE_GRID_ITEM.get(), p(8, 3), NORTH);
        y.place(G, p(4, 3), NORTH);
        y.place(F, p(12, 3), NORTH);
        // The funnel's ticking block is its middle part at z 2, one block north of where it was
        // placed.
        List<BlockPos> ps = List.of(p(8, 3), p(4, 3), p(12, 2));
        // Chunk 0,0 holds all three blocks, and after unloading it none of them has a scheduled
        // tick.
        L.unloadChunk(new ChunkPos(0, 0)); y.tick(2);
        assertFalse(ps.stream().anyMatch(this::ticking));
        L.loadChunk(new ChunkPos(0, 0)); y.tick(3);
        // Reloading the chunk brings every scheduled tick back within three ticks.
        assertTrue(ps.stream().allMatch(this::ticking));
    }
}
