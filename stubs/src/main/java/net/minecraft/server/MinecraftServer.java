// Stand-in for the host (see README).
package net.minecraft.server;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	private final Queue<TickTask> tasks = new ArrayDeque<>();
	private int tickCount;
	public MinecraftServer() { createLevel(Level.OVERWORLD); }
	public ServerLevel createLevel(ResourceKey<Level> k) { return levels.computeIfAbsent(k, x -> new ServerLevel(this, x)); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public ServerLevel getLevel(ResourceKey<Level> k) { return levels.get(k); }
	public void tell(TickTask t) { tasks.add(t); }
	public int getTickCount() { return tickCount; }
	/**
	 * Each task queued before the call runs here whatever its tick, and then the tick count goes
	 * up by one.
	 */
	public void runAllTasks() { for (int n = tasks.size(); n > 0; n--) tasks.poll().run(); tickCount++; }
}
