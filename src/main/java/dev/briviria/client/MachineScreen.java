/*
 * Draws the shared shearer and milker screen entirely from filled rectangles instead of a texture.
 * The menu's milker flag chooses the layout, both in the constructor and again on every frame. The
 * milker layout adds a milk gauge scaled from milkAmount() against TANK_CAPACITY and an arrow
 * between buckets and output, while the shearer layout gets a framed tool well. The first slot
 * acts as the tool slot and shows a ghost bucket or shears while empty.
 */
package dev.briviria.client;

import dev.briviria.LivestockMachineBlockEntity;
import dev.briviria.MachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class MachineScreen extends AbstractContainerScreen<MachineMenu> {
    public MachineScreen(MachineMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageWidth = 222;
        // The milker panel is 36 pixels shorter than the shearer's, and the inventory label moves
        // up by the same 36 (140 to 104) so it stays just above the player slots.
        this.imageHeight = menu.milker ? 201 : 237;
        this.titleLabelX = 30;
        this.inventoryLabelX = 30;
        this.inventoryLabelY = menu.milker ? 104 : 140;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partial, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;

        // Dark outer rim, panel bevel, and recessed slot wells.
        graphics.fill(x, y, x + imageWidth, y + imageHeight, 0xff33383b);
        graphics.fill(x + 2, y + 2, x + imageWidth - 2, y + imageHeight - 2, 0xffc6c6c6);
        graphics.fill(x + 4, y + 4, x + imageWidth - 4, y + imageHeight - 4, 0xffdddddd);
        // Each well starts one pixel up and left of the slot's item position: a light 18x18 square
        // under a dark 17x17 square leaves a light edge at bottom and right, then a grey 16x16
        // interior.
        for (Slot slot : menu.slots) {
            int sx = x + slot.x - 1;
            int sy = y + slot.y - 1;
            graphics.fill(sx, sy, sx + 18, sy + 18, 0xffeeeeee);
            graphics.fill(sx, sy, sx + 17, sy + 17, 0xff373737);
            graphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, 0xff8b8b8b);
        }

        if (menu.milker) {
            graphics.fill(x + 29, y + 27, x + 67, y + 93, 0xff33383b);
            graphics.fill(x + 31, y + 29, x + 65, y + 91, 0xff696f73);
            // Scales the stored amount into 60 pixels, multiplying before dividing so integer
            // division keeps precision; for example, half of capacity gives 30 pixels, filled
            // upward from y+90.
            int filled = 60 * menu.milkAmount() / LivestockMachineBlockEntity.TANK_CAPACITY;
            graphics.fill(x + 32, y + 90 - filled, x + 64, y + 90, 0xfff5f1e5);
            // Three tick marks at 15-pixel steps (y+45, y+60, y+75) split the 60-pixel gauge into
            // quarters.
            for (int mark = 1; mark < 4; mark++) {
                graphics.fill(x + 31, y + 30 + mark * 15, x + 37, y + 31 + mark * 15, 0xff33383b);
            }
            graphics.drawString(font, Component.literal("\u2192"), x + 137, y + 45, 0xff33383b, false);
        } else {
            // Coloured frame around the tool well.
            graphics.fill(x + 25, y + 23, x + 51, y + 49, 0xff699c5d);
        }

        // Shearer tool well: a dark border, then a grey interior inset inside the green frame
        // drawn above.
        if (!menu.milker) {
            graphics.fill(x + 29, y + 27, x + 47, y + 45, 0xff373737);

            graphics.fill(x + 30, y + 28, x + 46, y + 44, 0xff8b8b8b);
        }

        // The tool slot shows a faint ghost of its tool while it is empty;
        // a real item draws over it.
        if (!menu.slots.getFirst().hasItem()) {
            // Uses the first slot's own position, so the ghost icon sits exactly where a real tool
            // would render.
            graphics.renderFakeItem(new ItemStack(menu.milker ? Items.BUCKET : Items.SHEARS),
                    x + menu.slots.getFirst().x, y + menu.slots.getFirst().y);

        }
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // The super call draws the title and inventory labels at the offsets set in the
        // constructor; the status text and its colour are re-read from the menu each frame, so
        // they follow the machine's running flag.
        super.renderLabels(graphics, mouseX, mouseY);
        graphics.drawString(font, Component.translatable(menu.running() ? "gui.cattle_funnel.running" : "gui.cattle_funnel.paused"),
                153, 8, menu.running() ? 0xff276c2a : 0xff8c3434, false);
        if (menu.milker) {
            graphics.drawString(font, Component.translatable("gui.cattle_funnel.buckets"), 99, 28, 0xff404040, false);
            graphics.drawString(font, Component.translatable("gui.cattle_funnel.output"), 158, 28, 0xff404040, false);
            graphics.drawString(font, Component.literal(menu.milkAmount() + " / " + LivestockMachineBlockEntity.TANK_CAPACITY + " mB"), 78, 77, 0xff404040, false);
        } else {
            graphics.drawString(font, Component.translatable("gui.cattle_funnel.shears"), 58, 32, 0xff404040, false);
            graphics.drawString(font, Component.translatable("gui.cattle_funnel.wool"), 30, 52, 0xff404040, false);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        super.render(graphics, mouseX, mouseY, partial);
        renderTooltip(graphics, mouseX, mouseY);
        // The hover box (29,27, 38 wide, 66 high) matches the tank's outer frame from renderBg, so
        // the amount tooltip appears anywhere over the gauge.
        if (menu.milker && isHovering(29, 27, 38, 66, mouseX, mouseY)) {
            graphics.renderTooltip(font, Component.literal(menu.milkAmount() + " / " + LivestockMachineBlockEntity.TANK_CAPACITY + " mB"), mouseX, mouseY);
        }
    }
}
