// Stand-in for the host (see README).
package net.minecraft.client.gui;
import java.awt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
public class GuiGraphics {
	private final Graphics2D g;
	public GuiGraphics(java.awt.image.BufferedImage i) { g = i.createGraphics(); g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON); }
	public void translate(int x, int y) { g.translate(x, y); }
	public void fill(int x1, int y1, int x2, int y2, int c) { g.setColor(new Color(c, true)); g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
	public int drawString(Font f, Component t, int x, int y, int c, boolean s) { return drawString(f, t.getString(), x, y, c, s); }
	public int drawString(Font f, String t, int x, int y, int c, boolean s) {
		g.setFont(f.awt); int b = y + g.getFontMetrics().getAscent() - 1;
		if (s) { g.setColor(new Color((c & 0xfcfcfc) >> 2 | c & 0xff000000, true)); g.drawString(t, x + 1, b + 1); }
		g.setColor(new Color(c, true)); g.drawString(t, x, b); return x + f.width(t) + (s ? 1 : 0);
	}
	/**
	 * Draws a plain square plus the count instead of the item model the game renders.
	 */
	public void renderItem(ItemStack s, int x, int y) {
		if (s.isEmpty()) return;
		fill(x, y, x + 16, y + 16, 0xff505050); fill(x + 1, y + 1, x + 15, y + 15, 0xfff0f0f0);
		if (s.getCount() > 1) drawString(net.minecraft.client.Minecraft.getInstance().font, "" + s.getCount(), x + 6, y + 8, 0xff000000, false);
	}
	/**
	 * Only a faint square here; the game draws the item model without decorations.
	 */
	public void renderFakeItem(ItemStack s, int x, int y) { if (!s.isEmpty()) fill(x + 1, y + 1, x + 15, y + 15, 0x60ffffff); }
	public void renderTooltip(Font f, Component c, int x, int y) {
		var s = c.getString(); int w = f.width(s); x += 12; y -= 12;
		fill(x - 3, y - 3, x + w + 3, y + 11, 0xff2a0b5e); fill(x - 2, y - 2, x + w + 2, y + 10, 0xf0100010); drawString(f, s, x, y, -1, true);
	}
}
