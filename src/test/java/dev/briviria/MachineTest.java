/*
 * Drives the shearer, milker and slaughterer in a Stockyard level. Each test places one machine at
 * P, spawns animals south of it and advances ticks. It then checks the machine's slots, stored
 * milk, the ACTIVE block state and the items lying around. JUnit builds a new instance for each
 * test, so every test gets its own yard and level. Menus are used both server side and through the
 * client screen's copy, and one test saves the rendered machine screen as a PNG.
 */
package dev.briviria;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import dev.briviria.client.MachineScreen;
import org.junit.jupiter.api.Test;

class MachineTest {
    /**
     * FRONT is the south neighbour, on the side where the tests spawn animals, and SIDE is the
     * west neighbour used for a redstone block.
     */
    static final BlockPos P = new BlockPos(0, 1, 0), FRONT = P.relative(Direction.SOUTH), SIDE = P.relative(Direction.WEST);
    final Stockyard y = new Stockyard();

    LivestockMachineBlockEntity machine(Item item) {
        y.place(item, P, Direction.NORTH);
        return (LivestockMachineBlockEntity) y.level.getBlockEntity(P);
    }

    /**
     * Gathers every item entity within four blocks of the machine, which covers the animals' spots
     * and whatever breaking the block drops.
     */
    Stream<ItemStack> drops() { return y.level.getEntitiesOfClass(ItemEntity.class, new AABB(P).inflate(4)).stream().map(ItemEntity::getItem); }
    int dropped(Item item) { return drops().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum(); }
    boolean active() { return y.level.getBlockState(P).getValue(LivestockMachineBlock.ACTIVE); }
    void set(BlockPos pos, Block block) { y.level.setBlock(pos, block.defaultBlockState(), 3); }

    @Test
    void shearerShearsAdultsEvery100Ticks() {
        var m = machine(BriviRia.SHEARER_ITEM.get());
        Sheep near = y.spawn(SHEEP, 0.5, 1, 1.4), far = y.spawn(SHEEP, 0.2, 1, 2.5), baby = y.spawn(SHEEP, 0.9, 1, 1.9);
        baby.setBaby(true);
        y.use(P, false);
        var menu = (MachineMenu) y.player.containerMenu;
        var client = ((MachineScreen) Minecraft.getInstance().screen).getMenu().getSlot(0);
        assertTrue(!client.mayPlace(new ItemStack(BONE)) && client.mayPlace(new ItemStack(SHEARS)));
        var inv = y.player.getInventory();
        inv.setItem(9, new ItemStack(BUCKET)); inv.setItem(10, new ItemStack(SHEARS));
        // Menu indices 28 and 29 are player inventory slots 9 and 10, placed after the machine's
        // 28 slots. Quick-moving both sends the shears into slot 0 and leaves the bucket, which
        // slot 0 refuses.
        for (int i = 28; i < 30; i++) menu.quickMoveStack(y.player, i);
        assertTrue(m.getItem(0).is(SHEARS) && inv.getItem(9).is(BUCKET));
        // Shearing fires on the hundredth tick: after 99 ticks the near sheep still has its wool,
        // and one more tick shears it.
        y.tick(99);
        assertFalse(near.isSheared());
        y.tick(1);
        // Only one sheep is shorn per cycle, so the far sheep waits for the next hundred ticks.
        assertTrue(near.isSheared() && !far.isSheared() && m.getItem(1).is(WHITE_WOOL) && active());
        y.tick(100);
        // Both fleeces merged into slot 1, leaving slot 2 empty, and the two shearings give the
        // shears a damage value of 2.
        assertTrue(far.isSheared() && !baby.isSheared() && m.getItem(2).isEmpty() && m.getItem(0).getDamageValue() == 2);
        y.tick(10);
        // Ten idle ticks later ACTIVE has cleared, and the output slot refuses wool put in by
        // hand.
        assertFalse(active() || menu.getSlot(1).mayPlace(new ItemStack(WHITE_WOOL)));
        menu.quickMoveStack(y.player, 1);
        // Quick-moving the output sends the wool to inventory index 8, the last hotbar slot.
        assertTrue(m.getItem(1).isEmpty() && inv.getItem(8).is(WHITE_WOOL));
    }

    @Test
    void shearerNeedsShearsRunRoomAndSight() {
        var m = machine(BriviRia.SHEARER_ITEM.get());
        Sheep sheep = y.spawn(SHEEP, 0.5, 1, 2.5);
        // This first cycle runs with nothing in slot 0.
        y.tick(100);
        m.setItem(0, new ItemStack(SHEARS));
        // Sneak-use pauses the machine and reports it in chat, and the sneak-use after the next
        // cycle turns it back on.
        y.use(P, true);
        assertEquals("Paused", y.player.messages.getLast().getString());
        y.tick(100);
        y.use(P, true);
        set(SIDE, Blocks.REDSTONE_BLOCK); y.tick(100); set(SIDE, Blocks.AIR);
        // Filling slots 1 to 27 with bone leaves no room for wool.
        for (int i = 1; i < 28; i++) m.setItem(i, new ItemStack(BONE));
        y.tick(100);
        // Emptying slot 1 while slot 27 already holds wool makes room again before the sight case.
        m.setItem(1, ItemStack.EMPTY); m.setItem(27, new ItemStack(WHITE_WOOL));
        set(FRONT, Blocks.GLASS); y.tick(100); set(FRONT, Blocks.AIR);
        // Each earlier cycle lacked one condition: shears, running, no redstone at SIDE, free
        // output, or a clear block at FRONT. So the sheep still has its wool.
        assertFalse(sheep.isSheared());
        y.tick(100);
        // Once every condition holds, the new wool stacks onto slot 27 instead of going into the
        // empty slot 1.
        assertTrue(sheep.isSheared() && m.getItem(1).isEmpty() && m.getItem(27).getCount() > 1);
    }

    @Test
    void milkerFillsBucketsAndKeepsMilk() throws Exception {
        var m = machine(BriviRia.MILKER_ITEM.get());
        // Three cows stand at rising distances in front of the milker.
        for (double z : new double[] {1.4, 2, 2.6}) y.spawn(COW, 0.5, 1, z);
        var items = Capabilities.ItemHandler.BLOCK.getCapability(y.level, P, null, null, null);
        // Two buckets go into slot 0 through the block's item handler capability rather than the
        // menu.
        items.insertItem(0, new ItemStack(BUCKET, 2), false);
        y.tick(600);
        // After 600 ticks the collected milk has been poured into a bucket, leaving the tank at
        // zero and a milk bucket in slot 1.
        assertTrue(m.milkAmount() == 0 && m.getItem(1).is(MILK_BUCKET));
        y.tick(600);
        // Another 600 ticks use up the second bucket, so slot 0 has nothing left to extract.
        assertTrue(items.extractItem(0, 1, false).isEmpty());
        var fluid = Capabilities.FluidHandler.BLOCK.getCapability(y.level, P, null, null, null);
        // The amount drained from a request of 250 and the amount accepted from an offer of 500
        // milk add up to 250. The menu below then reads 750 mB stored.
        assertEquals(250, fluid.drain(250, FluidAction.EXECUTE).getAmount() + fluid.fill(new FluidStack(NeoForgeMod.MILK.get(), 500), FluidAction.EXECUTE));
        y.use(P, false);
        var screen = (MachineScreen) Minecraft.getInstance().screen;
        var menu = screen.getMenu();
        assertTrue(menu.running() && menu.milkAmount() == 750);
        // Writes the rendered screen to target/machine-screen.png.
        screen.saveAsPng(new File("target/machine-screen.png"), 140, 70);
        y.player.breakBlock(P);
        var drop = drops().filter(s -> s.is(BriviRia.MILKER_ITEM.get())).findFirst().orElseThrow();
        // The broken milker's item keeps its tank, shown on the last tooltip line against a
        // capacity of 16000 mB.
        assertEquals("750 / 16000 mB", drop.getTooltipLines(Item.TooltipContext.of(y.level), null, TooltipFlag.NORMAL).getLast().getString());
        // Placing that item again restores the same 750 mB into the new block entity.
        y.player.setItemInHand(InteractionHand.MAIN_HAND, drop); y.player.useBlock(P.below(), Direction.UP);
        assertEquals(750, ((LivestockMachineBlockEntity) y.level.getBlockEntity(P)).milkAmount());
    }

    @Test
    void slaughtererStoresOnlyNewDrops() {
        var m = machine(BriviRia.SLAUGHTERER_ITEM.get());
        // The named cow and the baby pig must both survive the cycle.
        Cow named = y.spawn(COW, 0.5, 1, 1.4), cow = y.spawn(COW, 0.5, 1, 2.5);
        Pig piglet = y.spawn(PIG, 0.5, 1, 2);
        named.setCustomName(Component.literal("Daisy")); piglet.setBaby(true);
        // A bone left on the ground before the cycle shows the machine takes only drops from its
        // own kills and leaves existing items alone.
        y.level.addFreshEntity(new ItemEntity(y.level, 0.5, 1, 2.5, new ItemStack(BONE)));
        y.tick(100);
        assertTrue(!cow.isAlive() && named.isAlive() && piglet.isAlive());
        // Beef went into the machine's slots instead of the ground, and the bone count stays at
        // the one placed by hand.
        assertTrue(m.getItems().stream().anyMatch(s -> s.is(BEEF)) && dropped(BEEF) == 0 && dropped(BONE) == 1);
        y.use(P, false);
        assertInstanceOf(ChestMenu.class, y.player.containerMenu);
        y.player.breakBlock(P);
        // Breaking the block spills the stored beef.
        assertTrue(dropped(BEEF) > 0);
    }

    @Test
    void legacyMilkerPoursBuckets() {
        var m = machine(BriviRia.MILKER_ITEM.get());
        var r = y.level.registryAccess();
        m.addMilk(14000);
        // A StorageVersion of 1 sends the load down the path for tags of that version, and the
        // line below writes four item slots into the same tag.
        var tag = m.saveWithoutMetadata(r); tag.putInt("StorageVersion", 1);
        // Slot 0 holds an empty bucket and slots 1 to 3 hold milk buckets.
        var old = NonNullList.withSize(4, new ItemStack(MILK_BUCKET)); old.set(0, new ItemStack(BUCKET));
        m.loadWithComponents(ContainerHelper.saveAllItems(tag, old, r), r);
        y.tick(1);
        // Starting from 14000 mB and those four slots, one tick later the tank holds 15000 mB and
        // slot 1 holds a milk bucket. Two empty buckets and one milk bucket end up on the ground.
        assertTrue(m.milkAmount() == 15000 && m.getItem(1).is(MILK_BUCKET));
        assertTrue(dropped(BUCKET) == 2 && dropped(MILK_BUCKET) == 1);
    }
}
