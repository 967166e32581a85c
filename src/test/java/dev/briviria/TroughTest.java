/*
 * Drives the breeding trough in a fresh Stockyard world per test. The trough is placed at P, and
 * food goes in through its menu or its item-handler capability. Animals spawn nearby and the level
 * ticks. The tests then check the ACTIVE state, the block entity's countdown, window and slots,
 * and each animal's love state and path. At 20 ticks a second, the default 30 s interval is 600
 * ticks.
 */
package dev.briviria;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** The breeding trough's inventory, interval, feeding window and rules. */
class TroughTest {
    static final BlockPos P = new BlockPos(0, 1, 0);
    final Stockyard y = new Stockyard();

    /** Places the trough and shift-clicks each food (wheat by 3) into it from the player's hand. */
    TroughBlockEntity trough(Item... food) {
        y.place(BriviRia.TROUGH_ITEM.get(), P, Direction.NORTH);
        for (Item i : food) {
            y.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(i, i == WHEAT ? 3 : 1));
            y.player.useBlock(P, Direction.UP);
            // Relies on menu slot 54 holding the main-hand stack, so quick-moving it shifts the
            // food into the trough.
            y.player.containerMenu.quickMoveStack(y.player, 54);
        }
        return (TroughBlockEntity) y.level.getBlockEntity(P);
    }

    boolean active() { return y.level.getBlockState(P).getValue(TroughBlock.ACTIVE); }

    IItemHandler cap(Direction d) { return Capabilities.ItemHandler.BLOCK.getCapability(y.level, P, null, null, d); }

    /** An animal at (x, 1, z), tamed if a horse, with no AI if {@code still}. */
    <T extends Animal> T a(EntityType<T> type, double x, double z, boolean still) {
        T a = y.spawn(type, x, 1, z);
        // Tamed so horses can pass ready; readyRefusesUnfitAnimals uses y.spawn when it needs an
        // untamed one.
        if (a instanceof AbstractHorse h) h.setTamed(true);
        a.setNoAi(still);
        return a;
    }

    <T extends Animal> T a(EntityType<T> type) { return a(type, 3, 3, false); }

    @Test
    void menuCapabilityAndDrops() {
        var t = trough(WHEAT);
        assertSame(t, assertInstanceOf(ChestMenu.class, y.player.containerMenu).getContainer());
        assertEquals("Breeding Trough (every 30 s)", t.getDisplayName().getString());
        // On every face, slot 1 (beside the wheat in slot 0) takes an apple and gives it back.
        for (var d : Direction.values()) {
            assertTrue(cap(d).insertItem(1, new ItemStack(APPLE), false).isEmpty());
            assertTrue(cap(d).extractItem(1, 1, false).is(APPLE));
        }
        var lured = a(COW, 5.5, 0.5, true);
        // After the 600-tick interval, breaking the trough must leave the lured cow with no path.
        y.tick(600);
        y.player.breakBlock(P);
        assertNull(lured.getNavigation().getPath());
        var drops = y.level.getEntitiesOfClass(ItemEntity.class, new AABB(P));
        // Drops are read by index: the three wheat come first, then the trough item.
        assertTrue(drops.get(1).getItem().is(BriviRia.TROUGH_ITEM.get()) && drops.get(0).getItem().getCount() == 3);
    }

    @Test
    void sneakUseCyclesInterval() {
        var t = trough(WHEAT);
        y.tick(600);
        // Each sneak use steps the interval from 30 to 60, 120, 300 and back to 30 s. It restarts
        // the countdown at s × 20 ticks (60 s gives 1200) and closes the window, so ACTIVE holds
        // only before the first use.
        for (int s : new int[] {60, 120, 300, 30}) {
            assertEquals(s == 60, active());
            y.use(P, true);
            assertEquals("Feeding every " + s + " s", y.player.messages.getLast().getString());
            assertEquals(s * 20, t.remainingTicks());
            assertEquals(0, t.windowTicks());
        }
        assertFalse(active());
    }

    @Test
    void howItIsChecked() {
        var t = trough(WHEAT);
        Cow a = y.spawn(COW, 5.5, 1, 0.5), b = y.spawn(COW, -4.5, 1, 0.5), baby = y.spawn(COW, 0.5, 1, 5.5);
        baby.setBaby(true);
        var horse = y.spawn(HORSE, 0.5, 1, -4.5);
        y.tick(600);
        assertTrue(active());
        // At tick 800 the countdown reads 400, so a new 600-tick interval began when the window
        // opened at tick 600.
        y.tick(200);
        assertFalse(active());
        assertEquals(400, t.remainingTicks());
        // Only the two adult cows ate, one wheat each, which leaves 1 of 3; the baby and the
        // untamed horse were skipped.
        assertTrue(a.isInLove() && b.isInLove());
        assertFalse(baby.isInLove() || horse.isInLove());
        assertEquals(1, t.getItem(0).getCount());
    }

    @Test
    void eachFamilyTakesItsOwnFood() {
        var t = trough(APPLE, WHEAT, GOLDEN_CARROT, HAY_BLOCK, CACTUS);
        var fed = List.of(a(HORSE, 1.9, 0.5, false), a(LLAMA, 0.5, 1.9, false), a(CAMEL, -0.9, 0.5, false), a(COW, 0.5, -0.5, false));
        y.tick(601);
        assertTrue(fed.stream().allMatch(Animal::isInLove));
        // The apple stays, while one wheat, the golden carrot, the hay and the cactus are used.
        // That is four items for four animals, so each ate once and none took the apple.
        assertEquals(List.of(1, 2, 0, 0, 0), t.getItems().subList(0, 5).stream().map(ItemStack::getCount).toList());
    }

    @Test
    void readyRefusesUnfitAnimals() {
        Wolf tame = a(WOLF), sitting = a(WOLF);
        tame.setTame(true, false);
        sitting.setTame(true, false);
        sitting.setInSittingPose(true);
        AbstractHorse hurt = a(HORSE);
        hurt.setHealth(1);
        Cow cooling = a(COW), leashed = a(COW), rider = a(COW), baby = a(COW);
        cooling.setAge(6000);
        leashed.setLeashed(true);
        rider.startRiding(a(COW));
        baby.setBaby(true);
        assertTrue(TroughBlockEntity.ready(tame));
        // Each must fail; the class name in the message tells which kind did, though animals of
        // the same type share a name.
        for (Animal a : List.of(a(WOLF), sitting, hurt, y.spawn(HORSE, 3, 1, 3), cooling, leashed, rider, baby, a(MULE), a(SKELETON_HORSE), a(ZOMBIE_HORSE)))
            assertFalse(TroughBlockEntity.ready(a), a.getClass().getSimpleName());
    }

    @Test
    void windowNeedsFoodEndsWhenEmptiedStopsOnlyItsPaths() {
        var t = trough();
        y.tick(600);
        assertFalse(active());
        // With no food, no window opens and a fresh 600-tick countdown starts.
        assertEquals(600, t.remainingTicks());
        cap(null).insertItem(0, new ItemStack(WHEAT), false);
        var lured = a(COW, 5.5, 0.5, true);
        var redirected = a(COW, -4.5, 0.5, true);
        y.tick(600);
        assertTrue(active() && lured.getNavigation().getPath() != null);
        redirected.getNavigation().moveTo(-8.5, 1, -8.5, 1);
        cap(null).extractItem(0, 1, false);
        // One tick after the wheat leaves, the window closes and only the trough's own path is
        // cleared.
        y.tick(1);
        assertFalse(active());
        assertNull(lured.getNavigation().getPath());
        assertNotNull(redirected.getNavigation().getPath());
    }

    @Test
    void savedValuesAreClampedOnLoad() {
        // Each row saves Interval, Countdown (0 leaves it out) and Window, then expects interval
        // seconds, countdown ticks and window ticks. 7, 99999 and 999 load as 300 s, 6000 ticks
        // (300 × 20) and 200. The negatives load as 30 s, 1 and 0. Interval 1 with no countdown
        // loads as 60 s and a full 1200 ticks.
        for (int[] c : new int[][] {{7, 99999, 999, 300, 6000, 200}, {-2, -3, -5, 30, 1, 0}, {1, 0, 0, 60, 1200, 0}}) {
            var tag = new CompoundTag();
            tag.putInt("Interval", c[0]);
            if (c[1] != 0) tag.putInt("Countdown", c[1]);
            tag.putInt("Window", c[2]);
            var stack = new ItemStack(BriviRia.TROUGH_ITEM.get());
            stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
            y.player.breakBlock(P);
            y.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            // Placing a stack with BLOCK_ENTITY_DATA loads that tag into the new block entity.
            y.player.useBlock(P.below(), Direction.UP);
            var t = (TroughBlockEntity) y.level.getBlockEntity(P);
            assertEquals(List.of(c[3], c[4], c[5]), List.of(t.intervalSeconds(), t.remainingTicks(), t.windowTicks()));
        }
    }
}
