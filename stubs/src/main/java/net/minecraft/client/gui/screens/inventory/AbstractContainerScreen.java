// Stand-in for the host (see README).
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = 72, leftPos, topPos;
	protected final T menu; protected Slot hoveredSlot;
	public AbstractContainerScreen(T m, Inventory i, Component t) { super(t); menu = m; }
	public T getMenu() { return menu; }
	protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
	public void render(GuiGraphics g, int mx, int my, float pt) {
		renderBg(g, pt, mx, my); super.render(g, mx, my, pt); g.translate(leftPos, topPos); hoveredSlot = null;
		for (var s : menu.slots) { g.renderItem(s.getItem(), s.x, s.y); if (isHovering(s.x, s.y, 16, 16, mx, my)) { hoveredSlot = s; g.fill(s.x, s.y, s.x + 16, s.y + 16, 0x80ffffff); } }
		renderLabels(g, mx, my); g.translate(-leftPos, -topPos);
	}
	protected abstract void renderBg(GuiGraphics g, float pt, int mx, int my);
	protected void renderLabels(GuiGraphics g, int mx, int my) { g.drawString(font, title, titleLabelX, titleLabelY, 0xff404040, false); g.drawString(font, Component.translatable("container.inventory"), inventoryLabelX, inventoryLabelY, 0xff404040, false); }
	/**
	 * Shows just the hover name, even while an item is carried; the game shows the full tooltip,
	 * and only with nothing carried.
	 */
	protected void renderTooltip(GuiGraphics g, int x, int y) { if (hoveredSlot != null && hoveredSlot.hasItem()) g.renderTooltip(font, hoveredSlot.getItem().getHoverName(), x, y); }
	protected boolean isHovering(int x, int y, int w, int h, double mx, double my) { mx -= leftPos; my -= topPos; return mx >= x - 1 && mx < x + w + 1 && my >= y - 1 && my < y + h + 1; }
}
