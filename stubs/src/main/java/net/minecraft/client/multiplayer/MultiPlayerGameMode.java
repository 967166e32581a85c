// Stand-in for the host (see README).
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.player.*;
public class MultiPlayerGameMode {
	public Player player;
	/**
	 * Calls the menu directly; the game sends a packet.
	 */
	public void handleInventoryButtonClick(int id, int b) { var m = player == null ? null : player.containerMenu; if (m != null && m.containerId == id) { m.clickMenuButton(player, b); m.broadcastChanges(); } }
}
