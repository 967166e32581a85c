// Stand-in for the host (see README).
package net.minecraft.world.level.chunk;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
public class LevelChunk extends ChunkAccess {
	private final Level level;
	public LevelChunk(Level l, ChunkPos p) { super(p); level = l; }
	public Level getLevel() { return level; }
	public BlockEntity getBlockEntity(BlockPos p) { return blockEntities.get(p); }
	public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
}
