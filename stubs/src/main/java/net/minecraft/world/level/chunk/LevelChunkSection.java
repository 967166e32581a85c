// Stand-in for the host (see README).
package net.minecraft.world.level.chunk;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class LevelChunkSection {
	private final PalettedContainer<BlockState> states = new PalettedContainer<>(Blocks.AIR.defaultBlockState());
	public BlockState getBlockState(int x, int y, int z) { return states.get(x, y, z); }
	public BlockState setBlockState(int x, int y, int z, BlockState s) { return states.getAndSet(x, y, z, s); }
	public PalettedContainer<BlockState> getStates() { return states; }
}
