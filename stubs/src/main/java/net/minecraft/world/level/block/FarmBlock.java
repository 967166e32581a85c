// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.shapes.*;
/**
 * There is no moisture, drying or trampling here, unlike Minecraft's farmland.
 */
public class FarmBlock extends Block {
	public FarmBlock(Properties p) { super(p); }
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return box(0, 0, 0, 16, 15, 16); }
	protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}
