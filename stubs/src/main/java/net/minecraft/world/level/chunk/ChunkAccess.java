// Stand-in for the host (see README).
package net.minecraft.world.level.chunk;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public abstract class ChunkAccess {
	protected final ChunkPos chunkPos;
	protected final LevelChunkSection[] sections = new LevelChunkSection[24];
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public ChunkAccess(ChunkPos p) { chunkPos = p; Arrays.setAll(sections, i -> new LevelChunkSection()); }
	public ChunkPos getPos() { return chunkPos; }
	public LevelChunkSection[] getSections() { return sections; }
	/**
	 * This stub fixes the minimum height at -64 with 24 sections. Minecraft takes both from the
	 * level's height.
	 */
	public int getMinBuildHeight() { return -64; }
	public BlockState getBlockState(BlockPos p) { return sections[p.getY() + 64 >> 4].getBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15); }
	public BlockState setBlockState(BlockPos p, BlockState s, boolean m) { return sections[p.getY() + 64 >> 4].setBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15, s); }
}
