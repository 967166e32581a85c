// Stand-in for the host (see README).
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public interface LevelAccessor extends LevelReader {
	boolean setBlock(BlockPos p, BlockState s, int f, int r);
	default boolean setBlock(BlockPos p, BlockState s, int f) { return setBlock(p, s, f, 512); }
	void scheduleTick(BlockPos p, Block b, int d);
	RandomSource getRandom();
	long getGameTime();
}
