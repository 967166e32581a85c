/*
 * Covers the settings menu of the funnel blocks and the sorting gate from both sides. Clicks go
 * through the client screen or the client game mode, and the results are read back from the
 * server's SorterBlockEntity and block state. The client screen is rendered into a BufferedImage
 * while every drawn string is recorded. Placing always turns the player north and then moves the
 * player to a fixed spot south of the gate, so later uses come from the same place. The last test
 * follows the gate item's age mode and species through breaking and placing again.
 */
package dev.briviria;

import static org.junit.jupiter.api.Assertions.*;

import dev.briviria.client.SorterScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The sorter settings menu, its screen on the client copy, and the sorter item's tooltip. */
class SorterMenuTest {
    static final BlockPos GATE = new BlockPos(0, 1, 0);
    final Stockyard yard = new Stockyard();
    final ItemStack gate = new ItemStack(BriviRia.SORTING_GATE_ITEM.get());

    void place(ItemStack stack, BlockPos at) {
        // A yaw of 180 faces north, so the multi-block sorters extend toward negative z from the
        // clicked spot.
        yard.player.setYRot(180);
        yard.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        yard.player.useBlock(at.below(), Direction.UP);
        // Moves the player back to a fixed spot south of the gate, close enough for the later
        // uses.
        yard.player.setPos(0.5, 1, 3.5);
    }

    SorterScreen open(BlockPos use) {
        yard.use(use, false);
        return assertInstanceOf(SorterScreen.class, Minecraft.getInstance().screen);
    }

    void press(int... ids) {
        // Sends each button id as a client click, tagged with the current menu's container id.
        for (int id : ids) Minecraft.getInstance().gameMode.handleInventoryButtonClick(yard.player.containerMenu.containerId, id);
    }

    static List<String> draw(SorterScreen screen, BufferedImage image) {
        List<String> text = new ArrayList<>();
        // Wraps the graphics so every string drawn during the render is recorded, in order, before
        // it is drawn into the image.
        screen.render(new GuiGraphics(image) {
            @Override public int drawString(Font f, String t, int x, int y, int c, boolean s) { text.add(t); return super.drawString(f, t, x, y, c, s); }
        }, 0, 0, 0);
        return text;
    }

    ItemStack breakGate() {
        yard.player.breakBlock(GATE);
        var drop = yard.level.getEntitiesOfClass(ItemEntity.class, new AABB(GATE)).getFirst();
        // Discarding the item entity stops later searches around the gate from finding this drop
        // again.
        drop.discard();
        return drop.getItem();
    }

    List<String> lines(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.of(yard.level), yard.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void gateButtonsChangeTheSettingsAndTheScreenShowsThem() throws Exception {
        place(gate, GATE);
        SorterScreen screen = open(GATE);
        // Six left clicks, one of them repeated, go through the screen's own mouse handling.
        for (int[] xy : new int[][] {{20, 40}, {200, 60}, {200, 60}, {20, 140}, {20, 190}, {20, 90}}) screen.mouseClicked(73 + xy[0], xy[1], 0);
        var copy = screen.getMenu();
        // Settings 0, 1, 2, 4 and 6 end at 1, the chicken's registry id, 0, 12 and 20. The age
        // setting also sets ADULTS on the block.
        assertEquals(List.of(1, BuiltInRegistries.ENTITY_TYPE.getId(EntityType.CHICKEN), 0, 12, 20),
                List.of(copy.setting(0), copy.setting(1), copy.setting(2), copy.setting(4), copy.setting(6)));
        assertTrue(yard.level.getBlockState(GATE).getValue(FunnelBlock.ADULTS));
        // Type 2 is BufferedImage.TYPE_INT_ARGB, and the 427 by 240 image is the area the screen
        // renders into.
        var text = draw(screen, new BufferedImage(427, 240, 2));
        assertTrue(text.containsAll(List.of("Sorting Gate Settings", "Ages: Adults only", "Chicken", "Sorter: Off",
                "Range: 12 blocks", "Pulse length: 20 ticks", "Input side: South")), text::toString);
        new File("target").mkdirs();
        screen.saveAsPng(new File("target/sorter-screen.png"), 0, 0);
    }

    @Test
    void buttonsCycleAndWrapAndRefuseSpectatorsAndFarPlayers() {
        place(gate, GATE);
        open(GATE);
        var sorter = (SorterBlockEntity) yard.level.getBlockEntity(GATE);
        // Pressing button 0 twice moves the age mode to 2 and clears ADULTS.
        press(0, 0);
        assertEquals(List.of(2, false), List.of(sorter.ageMode(), yard.level.getBlockState(GATE).getValue(FunnelBlock.ADULTS)));
        press(0, 1);
        // A third press of button 0 wraps the age mode back to 0.
        assertEquals(0, sorter.ageMode());
        assertEquals(EntityType.ZOMBIE_HORSE, BuiltInRegistries.ENTITY_TYPE.get(sorter.species()));
        press(2);
        // From no species, button 1 selected the zombie horse, and button 2 goes back to none.
        assertNull(sorter.species());
        press(2, 3, 5, 7, 6, 6, 6, 8, 8, 8);
        // After this run the species is still unset, attraction and signal are off, the range is 2
        // and the pulse length is 5.
        assertEquals(Arrays.asList(null, false, false, 2, 5), Arrays.asList(sorter.species(), sorter.attraction(), sorter.signalEnabled(), sorter.range(), sorter.pulseLength()));
        yard.player.setSpectator(true);
        // Button 4 is pressed first by a spectator and then by a player moved to z 9.5, and
        // neither press takes effect.
        press(4);
        yard.player.setSpectator(false);
        yard.player.setPos(0.5, 1, 9.5);
        press(4);
        assertTrue(sorter.enabled());
    }

    @Test
    void screenShowsAnyAnimalJoinedPassagesAndThePulseLight() {
        // A passage count of 69999 is stored on the item before placing.
        var data = new CompoundTag(); data.putInt("Passages", 69999);
        gate.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(data));
        place(gate, GATE);
        var calf = yard.spawn(EntityType.COW, 0.5, 1, 1.5);
        calf.setBaby(true); calf.setNoAi(true);
        // The calf is moved through the gate one tick per step, ending at z -0.7, which counts one
        // more passage.
        for (double z : new double[] {1.5, 1.5, 0.5, -0.7}) { calf.setPos(0.5, 1, z); yard.tick(1); }
        SorterScreen screen = open(GATE);
        var image = new BufferedImage(427, 240, 2);
        var text = draw(screen, image);
        assertTrue(text.containsAll(List.of("Any animal", "Animals passed: 70000")), text::toString);
        // Right after the passage the pixel at 329,219 shows the lit colour, and 12 ticks later it
        // no longer does.
        assertEquals(0xffd43232, image.getRGB(329, 219));
        yard.tick(12);
        draw(screen, image);
        assertNotEquals(0xffd43232, image.getRGB(329, 219));
    }

    @Test
    void funnelsOpenTheMenuFromAnyPart() {
        place(new ItemStack(BriviRia.ITEM.get()), GATE);
        place(new ItemStack(BriviRia.WALKING_FUNNEL_ITEM.get()), new BlockPos(3, 1, 0));
        // The first spot is the funnel's entry and the second is the walking funnel's far end. In
        // both cases the settings live in the part at z -1.
        for (BlockPos use : List.of(GATE, new BlockPos(3, 1, -2))) {
            open(use);
            press(6);
            // After button 6 each block entity reports a range of 12.
            assertEquals(12, ((SorterBlockEntity) yard.level.getBlockEntity(new BlockPos(use.getX(), 1, -1))).range());
        }
    }

    @Test
    void tooltipReadsTheDroppedGatesAgesAndSpecies() {
        // A fresh gate item shows babies only on its second tooltip line.
        assertEquals("Babies only", lines(gate).get(1));
        place(gate, GATE);
        open(GATE);
        // Button 0 and then button 2 twice set adults only and the chicken.
        press(0, 2, 2);
        var drop = breakGate();
        assertEquals(List.of("Sorting Gate", "Adults only", "Chicken", "Draws eligible animals in range toward its intake",
                "Sneak-use to switch between adults and babies"), lines(drop));
        place(drop, GATE);
        open(GATE);
        press(0);
        // The placed drop keeps its settings, so one more press of button 0 goes from adults only
        // to both ages.
        assertEquals("Both ages", lines(breakGate()).get(1));
    }
}
