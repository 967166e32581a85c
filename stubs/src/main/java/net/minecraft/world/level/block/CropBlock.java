// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;
/**
 * There is no random-tick growth or bone meal support here, unlike Minecraft's crop.
 */
public class CropBlock extends Block {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
	public CropBlock(Properties p) { super(p); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(AGE); }
	public int getMaxAge() { return 7; }
	public int getAge(BlockState s) { return s.getValue(AGE); }
	public BlockState getStateForAge(int a) { return defaultBlockState().setValue(AGE, a); }
	public final boolean isMaxAge(BlockState s) { return getAge(s) >= getMaxAge(); }
	protected ItemLike getBaseSeedId() { return Items.WHEAT_SEEDS; }
	public ItemStack getCloneItemStack(LevelReader l, BlockPos p, BlockState s) { return new ItemStack(getBaseSeedId()); }
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return box(0, 0, 0, 16, 2 + 2 * getAge(s), 16); }
	/**
	 * Minecraft also requires light level 8 or open sky.
	 */
	protected boolean canSurvive(BlockState s, LevelReader l, BlockPos p) { return l.getBlockState(p.below()).getBlock() instanceof FarmBlock; }
	protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return s.canSurvive(l, p) ? s : Blocks.AIR.defaultBlockState(); }
}
