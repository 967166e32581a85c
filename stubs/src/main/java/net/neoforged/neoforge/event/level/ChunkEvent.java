// Stand-in for the host (see README).
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
public abstract class ChunkEvent extends net.neoforged.bus.api.Event {
	final ChunkAccess chunk; public ChunkEvent(ChunkAccess c) { chunk = c; } public ChunkAccess getChunk() { return chunk; }
	public LevelAccessor getLevel() { return chunk instanceof LevelChunk c ? c.getLevel() : null; }
	/**
	 * Drops newChunk, which NeoForge keeps for isNewChunk.
	 */
	public static class Load extends ChunkEvent { public Load(ChunkAccess c, boolean newChunk) { super(c); } }
}
