// Stand-in for the host (see README).
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor> S = new HashMap<>();
	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> m, ScreenConstructor<M, U> f) { if (S.putIfAbsent(m, f) != null) throw new IllegalStateException("" + m); }
	/**
	 * Builds the client menu in the same process and ties it to the server menu, while the game
	 * opens client screens from a network packet instead.
	 */
	public static AbstractContainerMenu openClient(AbstractContainerMenu s, Component t, Player p) {
		var i = p.getInventory(); var c = s.getType().create(s.containerId, i); var f = S.get(s.getType()); var mc = Minecraft.getInstance();
		s.setRemote(c); s.broadcastChanges(); mc.gameMode.player = p; if (f != null) mc.setScreen(f.create(c, i, t));
		return c;
	}
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U create(T m, Inventory i, Component t); }
}
