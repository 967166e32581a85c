// Stand-in for the host (see README).
package net.minecraft.world.level;
import net.minecraft.core.*;
public class ChunkPos {
	public final int x, z;
	public ChunkPos(int x, int z) { this.x = x; this.z = z; }
	public ChunkPos(BlockPos p) { this(p.getX() >> 4, p.getZ() >> 4); }
	public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
	public long toLong() { return asLong(x, z); }
	public int getMinBlockX() { return x << 4; }
	public int getMinBlockZ() { return z << 4; }
	public BlockPos getWorldPosition() { return new BlockPos(x << 4, 0, z << 4); }
	public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }
	/**
	 * Hashes unlike Minecraft, so hashed collections may order chunks differently.
	 */
	public int hashCode() { return Long.hashCode(toLong()); }
}
