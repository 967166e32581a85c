// Stand-in for the host (see README).
package net.minecraft.client.gui.components;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public class Button {
	protected int x, y, width = 150, height = 20;
	private Component message;
	protected final OnPress onPress;
	protected Button(Component m, OnPress p) { message = m; onPress = p; }
	public static Button builder(Component m, OnPress p) { return new Button(m, p); }
	public Button bounds(int x, int y, int w, int h) { this.x = x; this.y = y; width = w; height = h; return this; }
	public Button build() { return this; }
	public Component getMessage() { return message; }
	public void setMessage(Component m) { message = m; }
	public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
	/**
	 * Any left click in bounds presses here; the game also checks active and visible and plays a
	 * click sound.
	 */
	public boolean mouseClicked(double mx, double my, int b) { var o = b == 0 && isMouseOver(mx, my); if (o) onPress(); return o; }
	public void onPress() { onPress.onPress(this); }
	public void render(GuiGraphics g, int mx, int my, float pt) {
		var f = Minecraft.getInstance().font; var t = f.plainSubstrByWidth(message.getString(), width - 6);
		g.fill(x, y, x + width, y + height, 0xff000000); g.fill(x + 1, y + 1, x + width - 1, y + height - 1, isMouseOver(mx, my) ? 0xff8c8c8c : 0xff6f6f6f);
		g.drawString(f, t, x + (width - f.width(t)) / 2, y + (height - 8) / 2, -1, true);
	}
	public interface OnPress { void onPress(Button b); }
}
