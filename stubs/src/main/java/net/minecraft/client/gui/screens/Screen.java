// Stand-in for the host (see README).
package net.minecraft.client.gui.screens;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
public abstract class Screen {
	protected final Component title; protected Minecraft minecraft; protected Font font; public int width, height;
	public final List<Button> renderables = new ArrayList<>();
	protected Screen(Component t) { title = t; }
	public final void init(Minecraft m, int w, int h) { minecraft = m; font = m.font; width = w; height = h; renderables.clear(); init(); }
	protected void init() {}
	protected <T extends Button> T addRenderableWidget(T w) { renderables.add(w); return w; }
	/**
	 * Draws only the added widgets, with no background, unlike the game's Screen, which renders
	 * its background before them.
	 */
	public void render(GuiGraphics g, int mx, int my, float pt) { for (var r : renderables) r.render(g, mx, my, pt); }
	public boolean mouseClicked(double x, double y, int b) { for (var r : List.copyOf(renderables)) if (r.mouseClicked(x, y, b)) return true; return false; }
	public void saveAsPng(File f, int mx, int my) throws IOException {
		var i = new java.awt.image.BufferedImage(width, height, 2); var g = new GuiGraphics(i);
		g.fill(0, 0, width, height, 0xff202428); render(g, mx, my, 0); javax.imageio.ImageIO.write(i, "png", f);
	}
}
