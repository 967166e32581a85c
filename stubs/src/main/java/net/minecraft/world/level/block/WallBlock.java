// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.shapes.*;
import static net.minecraft.world.level.block.state.properties.WallSide.*;
/**
 * There is no waterlogged property, unlike Minecraft's wall.
 */
public class WallBlock extends Block {
	public static final BooleanProperty UP = BlockStateProperties.UP;
	public static final EnumProperty<WallSide> EAST_WALL = BlockStateProperties.EAST_WALL, NORTH_WALL = BlockStateProperties.NORTH_WALL, SOUTH_WALL = BlockStateProperties.SOUTH_WALL, WEST_WALL = BlockStateProperties.WEST_WALL;
	public WallBlock(Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(UP, true).setValue(NORTH_WALL, NONE).setValue(EAST_WALL, NONE).setValue(SOUTH_WALL, NONE).setValue(WEST_WALL, NONE)); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(UP, NORTH_WALL, EAST_WALL, WEST_WALL, SOUTH_WALL); }
	static EnumProperty<WallSide> side(Direction d) { return d == Direction.NORTH ? NORTH_WALL : d == Direction.SOUTH ? SOUTH_WALL : d == Direction.EAST ? EAST_WALL : WEST_WALL; }
	public BlockState getStateForPlacement(BlockPlaceContext c) { return join(c.getLevel(), c.getClickedPos(), defaultBlockState()); }
	protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return d == Direction.DOWN ? s : join(l, p, s); }
	private BlockState join(BlockGetter l, BlockPos p, BlockState s) {
		var up = p.above(); var a = l.getBlockState(up); boolean cover = a.isFaceSturdy(l, up, Direction.DOWN), w = a.getBlock() instanceof WallBlock; boolean[] on = new boolean[4];
		for (Direction d : Direction.Plane.HORIZONTAL) {
			var np = p.relative(d); var n = l.getBlockState(np);
			// Minecraft also joins iron bars and facing fence gates, and refuses leaves, barriers
			// and similar blocks despite their sturdy faces.
			boolean c = on[d.get2DDataValue()] = n.is(BlockTags.WALLS) || n.isFaceSturdy(l, np, d.getOpposite());
			s = s.setValue(side(d), !c ? NONE : cover || w && a.getValue(side(d)) != NONE ? TALL : LOW);
		}
		// Minecraft also keeps the post raised under blocks in the wall-post-override tag, such as
		// torches and lanterns.
		return s.setValue(UP, w && a.getValue(UP) || !(on[0] && on[2] && !on[1] && !on[3] || on[1] && on[3] && !on[0] && !on[2]));
	}
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return shape(s, 16, 14); }
	protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return shape(s, 24, 24); }
	private static VoxelShape shape(BlockState s, double tall, double low) {
		var v = s.getValue(UP) ? box(4, 0, 4, 12, tall, 12) : Shapes.empty();
		for (Direction d : Direction.Plane.HORIZONTAL) { var w = s.getValue(side(d)); if (w != NONE) v = Shapes.or(v, FenceBlock.arm(d, 3, 8, w == LOW ? low : tall)); }
		return v;
	}
	protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}
