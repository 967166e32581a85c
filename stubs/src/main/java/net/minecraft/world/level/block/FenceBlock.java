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
/**
 * There is no waterlogged property, unlike Minecraft's fence.
 */
public class FenceBlock extends Block {
	public static final BooleanProperty NORTH = BlockStateProperties.NORTH, EAST = BlockStateProperties.EAST, SOUTH = BlockStateProperties.SOUTH, WEST = BlockStateProperties.WEST;
	public FenceBlock(Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false).setValue(WEST, false)); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(NORTH, EAST, WEST, SOUTH); }
	static BooleanProperty side(Direction d) { return d == Direction.NORTH ? NORTH : d == Direction.SOUTH ? SOUTH : d == Direction.EAST ? EAST : WEST; }
	public BlockState getStateForPlacement(BlockPlaceContext c) {
		var p = c.getClickedPos(); var l = c.getLevel(); var s = defaultBlockState();
		for (Direction d : Direction.Plane.HORIZONTAL) s = updateShape(s, d, l.getBlockState(p.relative(d)), l, p, p.relative(d));
		return s;
	}
	/**
	 * This joins only matching fences or sturdy faces; Minecraft also joins facing fence gates and
	 * refuses leaves, barriers and carved pumpkins despite their sturdy faces.
	 */
	protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return d.getAxis().isHorizontal() ? s.setValue(side(d), n.is(BlockTags.FENCES) && n.is(BlockTags.WOODEN_FENCES) == s.is(BlockTags.WOODEN_FENCES) || n.isFaceSturdy(l, np, d.getOpposite())) : s; }
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return shape(s, 16); }
	protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return shape(s, 24); }
	private static VoxelShape shape(BlockState s, double h) { var v = box(6, 0, 6, 10, h, 10); for (Direction d : Direction.Plane.HORIZONTAL) if (s.getValue(side(d))) v = Shapes.or(v, arm(d, 1, 6, h)); return v; }
	static VoxelShape arm(Direction d, double w, double r, double h) { double a = d.getAxisDirection().getStep() < 0 ? 0 : 16 - r; return d.getAxis() == Direction.Axis.X ? box(a, 0, 8 - w, a + r, h, 8 + w) : box(8 - w, 0, a, 8 + w, h, a + r); }
	protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}
