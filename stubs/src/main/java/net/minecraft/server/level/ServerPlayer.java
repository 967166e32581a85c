// Stand-in for the host (see README).
package net.minecraft.server.level;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel l) { super(l); }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public void tick() { super.tick(); if (containerMenu != null) containerMenu.broadcastChanges(); }
}
