// Stand-in for the host (see README).
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;
public class ServerLevel extends Level {
	public record Particle(ParticleOptions type, double x, double y, double z, int count) {}
	public final List<Particle> particles = new ArrayList<>();
	public ServerLevel(MinecraftServer s, ResourceKey<Level> d) { super(d, false, s); }
	public static ServerLevel empty() { return new MinecraftServer().overworld(); }
	public Entity getEntity(UUID id) { return entities.stream().filter(e -> e.getUUID().equals(id)).findFirst().orElse(null); }
	/**
	 * The particle is only recorded in the particles list and 1 is returned, whereas Minecraft
	 * sends it to nearby players and returns how many received it.
	 */
	public <T extends ParticleOptions> int sendParticles(T t, double x, double y, double z, int n, double dx, double dy, double dz, double v) { particles.add(new Particle(t, x, y, z, n)); return 1; }
	public void tick() {
		getServer().runAllTasks();
		for (var t : blockTicks.takeDue(gameTime)) { var s = getBlockState(t.pos()); if (hasChunkAt(t.pos()) && s.is(t.type())) s.tick(this, t.pos(), random); }
		for (var c : List.copyOf(chunks.values())) if (!unloaded.contains(c.getPos().toLong())) for (var be : List.copyOf(c.getBlockEntities().values())) {
			var p = be.getBlockPos(); var s = getBlockState(p);
			if (!be.isRemoved() && getBlockEntity(p) == be && s.getBlock() instanceof EntityBlock eb && eb.getTicker(this, s, (BlockEntityType<BlockEntity>) be.getType()) instanceof BlockEntityTicker<BlockEntity> k) k.tick(this, p, s, be);
		}
		for (var e : List.copyOf(entities)) if (!e.isRemoved() && hasChunkAt(e.blockPosition())) e.tick();
		entities.removeIf(Entity::isRemoved);
		gameTime++; dayTime++;
	}
	public void unloadChunk(ChunkPos c) { unloaded.add(c.toLong()); blockTicks.clear(p -> new ChunkPos(p).equals(c)); }
	public void loadChunk(ChunkPos c) { unloaded.remove(c.toLong()); NeoForge.EVENT_BUS.post(new ChunkEvent.Load(getChunk(c.x, c.z), false)); }
}
