// Stand-in for the host (see README).
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
public class Minecraft {
	public final Font font = new Font();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Screen screen;
	static final Minecraft I = new Minecraft();
	public static Minecraft getInstance() { return I; }
	/**
	 * Fixed 427×240 here; the game uses the window size.
	 */
	public void setScreen(Screen s) { screen = s; if (s != null) s.init(this, 427, 240); }
}
