// Stand-in for the host (see README).
package net.minecraft.client.gui;
public class Font {
	public final int lineHeight = 9;
	final java.awt.Font awt = new java.awt.Font("SansSerif", 0, 9);
	/**
	 * Uses AWT metrics, not Minecraft's glyph widths.
	 */
	public int width(String s) { return (int) Math.ceil(awt.getStringBounds(s, new java.awt.font.FontRenderContext(null, true, true)).getWidth()); }
	public String plainSubstrByWidth(String s, int w) { int e = s.length(); while (e > 0 && width(s.substring(0, e)) > w) e--; return s.substring(0, e); }
}
