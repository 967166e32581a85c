/*
 * Drives the enclosure blocks through a Stockyard test world. Each test places blocks through
 * items, acts through the player or spawned animals, ticks the world, and checks positions, block
 * states, menus and messages. JUnit makes a new instance for each test, so every test starts with
 * its own yard and player. Blocks sit on the y = 1 layer through at, and the wrench helper clears
 * sneaking afterwards so later uses are plain.
 */
package dev.briviria;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Conveyors, cattle grid, station fences and walls, enclosure styles and the wrench. */
class EnclosureTest {
    final Stockyard yard = new Stockyard();
    final Player player = yard.player;
    final BlockPos o = at(0, 0);

    /**
     * Every test position is on the y = 1 layer.
     */
    static BlockPos at(int x, int z) { return new BlockPos(x, 1, z); }
    BlockState st(BlockPos p) { return yard.level.getBlockState(p); }
    Direction facing(BlockPos p) { return st(p).getValue(ConveyorBlock.FACING); }
    /**
     * The most recent message the player received, as plain text.
     */
    String message() { return player.messages.getLast().getString(); }
    Animal sheep(double x, double y, double z) { return yard.spawn(EntityType.SHEEP, x, y, z); }

    /**
     * A bone in the main hand acts as the wrench, and the use hits the top face.
     */
    void wrench(BlockPos p, boolean sneak) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE));
        player.setShiftKeyDown(sneak);
        player.useBlock(p, Direction.UP);
        player.setShiftKeyDown(false);
    }

    @Test
    void birchFenceLineFromGateOpensItsMenuWithinEightBlocks() {
        yard.place(BriviRia.SORTING_GATE_ITEM.get(), o, Direction.NORTH);
        for (int x = 1; x <= 10; x++) yard.place(BriviRia.ENCLOSURES.get(2).fenceItem().get(), at(x, 0), Direction.NORTH);
        yard.place(BriviRia.ENCLOSURES.get(13).wallItem().get(), at(-1, 0), Direction.NORTH);
        yard.place(BriviRia.FENCE_ITEM.get(), at(3, 4), Direction.NORTH);
        // The middle fences join both ways, and the last one has nothing to its east.
        assertTrue(st(at(5, 0)).getValue(FenceBlock.WEST) && st(at(5, 0)).getValue(FenceBlock.EAST) && !st(at(10, 0)).getValue(FenceBlock.EAST));
        player.setPos(4.5, 1, 1.5);
        for (BlockPos p : new BlockPos[]{at(8, 0), at(-1, 0)}) {
            yard.use(p, false);
            assertInstanceOf(SorterMenu.class, player.containerMenu);
            player.closeContainer();
        }
        for (BlockPos p : new BlockPos[]{at(10, 0), at(3, 4)}) {
            player.messages.clear();
            yard.use(p, false);
            assertNull(player.containerMenu);
            assertEquals("No connected gate within reach", message());
        }
    }

    @Test
    void everyStyleHasItsStrengthAndBurnOdds() {
        FireBlock fire = (FireBlock) Blocks.FIRE;
        for (var v : BriviRia.ENCLOSURES) for (Block b : new Block[]{v.fence().get(), v.wall().get()}) {
            boolean burns = v.style().flammable();
            assertEquals(v.style().wood() ? 2f : 3.5f, b.defaultDestroyTime());
            assertEquals(burns ? 20 : 0, fire.getBurnOdds(b.defaultBlockState()));
            assertEquals(burns ? 5 : 0, fire.getIgniteOdds(b.defaultBlockState()));
        }
    }

    @Test
    void conveyorsCarryLooseAnimalsAlongTheLookAndFencedOnesHoldThem() {
        yard.place(BriviRia.CONVEYOR_ITEM.get(), o, Direction.EAST);
        yard.place(BriviRia.CONVEYOR_ITEM.get(), at(0, 2), Direction.EAST);
        for (int z = 0; z < 4; z++) yard.place(BriviRia.FENCED_CONVEYOR_ITEM.get(), at(-4, -z), Direction.NORTH);
        Animal loose = sheep(0.5, 1.0625, 0.5), leashed = sheep(0.5, 1.0625, 2.5), fenced = sheep(-3.5, 1.0625, 0.5);
        leashed.setLeashed(true);
        for (int i = 0; i < 10; i++) { fenced.setDeltaMovement(0.3, -0.1, 0); yard.tick(1); }
        assertEquals(Direction.EAST, facing(o));
        assertTrue(loose.getX() > 1.2 && loose.getZ() == 0.5 && leashed.getX() == 0.5);
        assertTrue(fenced.getZ() < 0 && fenced.getX() < -3.48);
    }

    @Test
    void cattleGridStopsAndPushesOffAnimalsButNotPlayers() {
        player.breakBlock(BlockPos.ZERO);
        player.setYRot(180);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BriviRia.CATTLE_GRID_ITEM.get()));
        player.useBlock(new BlockPos(1, 0, 0), Direction.WEST);
        Animal cow = yard.spawn(EntityType.COW, 0.5, 1, 3.5), pig = yard.spawn(EntityType.PIG, 0.5, 1, -3.5), onEdge = sheep(1, 2, 0.3);
        for (int i = 0; i < 120; i++) {
            cow.getMoveControl().setWantedPosition(0.5, 1, -4, 1);
            pig.getMoveControl().setWantedPosition(0.5, 1, 4, 2);
            yard.tick(1);
        }
        assertTrue(cow.getY() == 1 && cow.getZ() > 1 && pig.getY() == 1 && pig.getZ() < 0);
        assertTrue(onEdge.getY() == 1 && onEdge.getX() == 1 && onEdge.getZ() < 0);
        player.setPos(0.5, 1, 2.5);
        for (int i = 0; i < 25; i++) player.move(MoverType.SELF, new Vec3(0, -0.1, -0.2));
        assertTrue(player.getY() == 1 && player.getZ() < -2);
    }

    @Test
    void wrenchTurnsModBlocksForBuildersAndMachinesComeBackInactive() {
        yard.place(BriviRia.CONVEYOR_ITEM.get(), o, Direction.NORTH);
        wrench(o, false);
        assertEquals(Direction.EAST, facing(o));
        assertEquals(SoundEvents.ITEM_FRAME_ROTATE_ITEM, yard.level.sounds.getLast().sound());
        wrench(o, true);
        player.setSpectator(true);
        wrench(o, false);
        player.setSpectator(false);
        player.setMayBuild(false);
        wrench(o, false);
        assertEquals(Direction.NORTH, facing(o));
        BlockPos m = at(3, 0);
        player.setMayBuild(true);
        yard.place(BriviRia.SHEARER_ITEM.get(), m, Direction.NORTH);
        Direction was = facing(m);
        yard.level.setBlock(m, st(m).setValue(LivestockMachineBlock.ACTIVE, true), 3);
        wrench(m, false);
        assertEquals(was.getClockWise(), facing(m));
        assertFalse(st(m).getValue(LivestockMachineBlock.ACTIVE));
    }

    @Test
    void funnelWrenchedFromItsMiddleTurnsAsAWholeAndKeepsItsRange() {
        BlockPos mid = at(0, -1);
        yard.place(BriviRia.ITEM.get(), o, Direction.NORTH);
        player.setPos(0.5, 1, 3.5);
        yard.use(mid, false);
        player.containerMenu.clickMenuButton(player, 6);
        player.closeContainer();
        wrench(mid, false);
        for (int x = -1; x <= 1; x++)
            assertTrue(st(at(x, -1)).is(BriviRia.FUNNEL.get()) && facing(at(x, -1)) == Direction.EAST && st(at(x, -1)).getValue(FunnelBlock.PART) == x + 1);
        assertTrue(st(o).isAir() && st(at(0, -2)).isAir());
        assertEquals(12, ((SorterBlockEntity) yard.level.getBlockEntity(mid)).range());
        yard.place(BriviRia.CONVEYOR_ITEM.get(), at(0, -2), Direction.NORTH);
        wrench(mid, false);
        assertTrue(facing(mid) == Direction.EAST && st(at(1, -1)).is(BriviRia.FUNNEL.get()));
        assertEquals("No room to rotate here", message());
    }
}
