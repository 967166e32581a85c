/*
 * Shows the sorter's settings as a column of buttons whose labels are rebuilt from menu settings
 * every frame. Each button sends only its numeric id through handleInventoryButtonClick, so the
 * menu on the server decides what each id changes, and new values come back through the menu's
 * settings. Setting 0 is the age filter, 1 the entity type id, 2, 3 and 5 on/off toggles, 4 the
 * range, 6 the pulse, 9 drives a red marker and 10 the input face.
 */
package dev.briviria.client;

import dev.briviria.SorterMenu;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;

public final class SorterScreen extends AbstractContainerScreen<SorterMenu> {
    /**
     * Buttons keyed by their click id so render can relabel each one; init clears it because the
     * widgets are recreated whenever the screen is initialised again, for example after a resize.
     */
    private final Map<Integer, Button> controls = new HashMap<>();

    public SorterScreen(SorterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageWidth = 280;
        this.imageHeight = 240;
        this.titleLabelX = 14;
        this.titleLabelY = 12;
    }

    private void button(int id, int x, int y, int width, Component label) {
        // Bounds are offset by leftPos and topPos, which hold their final values only after
        // super.init(), so this is called from init; every button is 20 pixels high.
        controls.put(id, addRenderableWidget(Button.builder(label, b -> {
            // With no active game mode the click is simply dropped.
            if (minecraft.gameMode != null)
                minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
        }).bounds(leftPos + x, topPos + y, width, 20).build()));
    }

    @Override
    protected void init() {
        super.init();
        controls.clear();
        // Ids 1 and 2 are the narrow arrows either side of the entity name and 3 sits beside them;
        // the other ids are full-width rows spaced 25 pixels apart, from y 32 to y 182.
        button(0, 14, 32, 252, Component.empty());
        button(1, 14, 57, 24, Component.literal("<"));
        button(2, 192, 57, 24, Component.literal(">"));
        button(3, 220, 57, 46, Component.translatable("gui.cattle_funnel.any"));
        button(4, 14, 82, 252, Component.empty());
        button(5, 14, 107, 252, Component.empty());
        button(6, 14, 132, 252, Component.empty());
        button(7, 14, 157, 252, Component.empty());
        button(8, 14, 182, 252, Component.empty());
    }

    /**
     * Only a value of exactly 1 reads as on; 0 or any other value shows the off text.
     */
    private Component toggle(int id, String key, int setting) {
        return Component.translatable(key, Component.translatable(menu.setting(setting) == 1
                ? "gui.cattle_funnel.on" : "gui.cattle_funnel.off"));
    }

    @Override
    protected void renderBg(GuiGraphics g, float partial, int mouseX, int mouseY) {
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xff33383b);
        g.fill(leftPos + 2, topPos + 2, leftPos + imageWidth - 2, topPos + imageHeight - 2, 0xffdedede);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.drawString(font, title, titleLabelX, titleLabelY, 0xff333333, false);
        // A negative setting or a null lookup both fall back to the any-animal text; the name is
        // clipped to 145 pixels so it ends before the right arrow at x 192.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.byId(menu.setting(1));
        Component name = menu.setting(1) < 0 || type == null
                ? Component.translatable("gui.cattle_funnel.any_animal") : type.getDescription();
        g.drawString(font, font.plainSubstrByWidth(name.getString(), 145), 43, 63, 0xff333333, false);
        g.drawString(font, Component.translatable("gui.cattle_funnel.passed", menu.passages()), 14, 213, 0xff333333, false);
        // The stored value becomes a face, and that face's name completes the translation key, for
        // example gui.cattle_funnel.direction.north.
        Direction input = Direction.from3DDataValue(menu.setting(10));
        g.drawString(font, Component.translatable("gui.cattle_funnel.input",
                Component.translatable("gui.cattle_funnel.direction." + input.getName())), 14, 228, 0xff555555, false);
        // Label coordinates are panel-relative, so this red marker sits at the right end of the
        // passage-count line whenever setting 9 is positive.
        if (menu.setting(9) > 0) g.fill(250, 214, 262, 224, 0xffd43232);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Labels are refreshed before super.render draws the widgets, so a setting sent by the
        // server shows on the next frame; this relies on init having filled ids 0 and 4 to 8.
        controls.get(0).setMessage(Component.translatable("gui.cattle_funnel.age", Component.translatable(
                switch (menu.setting(0)) {
                    case 1 -> "message.cattle_funnel.adults";
                    case 2 -> "gui.cattle_funnel.both";
                    default -> "message.cattle_funnel.babies";
                })));
        controls.get(4).setMessage(toggle(4, "gui.cattle_funnel.enabled", 2));
        controls.get(5).setMessage(toggle(5, "gui.cattle_funnel.attract", 3));
        controls.get(6).setMessage(Component.translatable("gui.cattle_funnel.range", menu.setting(4)));
        controls.get(7).setMessage(toggle(7, "gui.cattle_funnel.signal", 5));
        controls.get(8).setMessage(Component.translatable("gui.cattle_funnel.pulse", menu.setting(6)));
        super.render(g, mouseX, mouseY, partial);
        renderTooltip(g, mouseX, mouseY);
        // The hover area covers the name between the arrows, so the full, unclipped type name
        // appears as a tooltip, but only when a real type is selected.
        if (isHovering(40, 57, 150, 20, mouseX, mouseY)) {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.byId(menu.setting(1));
            if (menu.setting(1) >= 0 && type != null)
                g.renderTooltip(font, type.getDescription(), mouseX, mouseY);
        }
    }
}
