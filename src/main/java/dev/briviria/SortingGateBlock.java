/*
 * Gate block that owns a SorterBlockEntity, needs a sturdy block below, and lets through only
 * animals its sorter accepts by leaving the middle bar out of their collision shape. Placing the
 * block starts a one-tick self-rescheduling tick. Each tick makes sure the block entity exists and
 * advances its settings, then either attracts animals or releases them when the gate has lost
 * support. It also sets OPEN when an accepted animal stands in the gateway. Shift-use flips ADULTS
 * and plain use opens the settings menu, while redstone output and drops carrying settings go
 * through SorterSettings.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SortingGateBlock extends Block implements EntityBlock {
    private static final MapCodec<SortingGateBlock> CODEC = simpleCodec(SortingGateBlock::new);
    /**
     * Two half-pixel posts at the x edges, 24 pixels (1.5 blocks) tall and full depth, used when
     * FACING lies on the Z axis; X_POSTS is the same along the z edges.
     */
    private static final VoxelShape Z_POSTS = Shapes.or(
            Block.box(0.0, 0.0, 0.0, 0.5, 24.0, 16.0),
            Block.box(15.5, 0.0, 0.0, 16.0, 24.0, 16.0));
    private static final VoxelShape X_POSTS = Shapes.or(
            Block.box(0.0, 0.0, 0.0, 16.0, 24.0, 0.5),
            Block.box(0.0, 0.0, 15.5, 16.0, 24.0, 16.0));

    public SortingGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New gates face north, with adults off and the gate closed.
        registerDefaultState(stateDefinition.any()
                .setValue(FunnelBlock.FACING, Direction.NORTH)
                .setValue(FunnelBlock.ADULTS, false)
                .setValue(FunnelBlock.OPEN, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FunnelBlock.FACING, FunnelBlock.ADULTS, FunnelBlock.OPEN);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SorterBlockEntity(pos, state);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placement is refused (null) unless the block below is sturdy and the spot holds no
        // fluid; the gate faces the placer's horizontal direction.
        return canSurvive(defaultBlockState(), context.getLevel(), context.getClickedPos())
                && context.getLevel().getFluidState(context.getClickedPos()).isEmpty()
                ? defaultBlockState().setValue(FunnelBlock.FACING, context.getHorizontalDirection()) : null;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
    }

    /**
     * Held animals are released before the mode changes, and the gate is always closed by the
     * switch; UPDATE_ALL notifies neighbours and clients.
     */
    public void setAdultMode(Level level, BlockPos pos, BlockState state, boolean adultsOnly) {
        if (level.getBlockEntity(pos) instanceof SorterBlockEntity sorter) {
            sorter.releaseAnimals();
        }
        level.setBlock(pos, state.setValue(FunnelBlock.ADULTS, adultsOnly).setValue(FunnelBlock.OPEN, false), Block.UPDATE_ALL);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!player.isShiftKeyDown()) {
            return SorterSettings.open(level, pos, state, player);
        }
        if (!level.isClientSide) {
            // The controlling sorter, if any, has clearBothAges called before ADULTS is flipped.
            SorterBlockEntity sorter = SorterSettings.controller(level, pos, state);
            if (sorter != null) {
                sorter.clearBothAges();
            }
            // The new mode is the inverse of the current one, and the matching message is shown in
            // the action bar.
            boolean adults = !state.getValue(FunnelBlock.ADULTS);
            setAdultMode(level, pos, state, adults);
            player.displayClientMessage(Component.translatable(adults ? "message.cattle_funnel.adults"
                    : "message.cattle_funnel.babies"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        SorterSettings.placed(level, pos, state, stack);
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        // Always a signal source; the strength comes from the sorter and is 0 without one.
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return SorterSettings.signal(level, pos, state);
    }

    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Direct signal equals the weak one, so the gate also strongly powers the block it faces.
        return getSignal(state, level, pos, direction);
    }

    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        return SorterSettings.drops(super.getDrops(state, params), state, params);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean movedByPiston) {
        // Starts the tick loop that tick keeps alive by rescheduling itself.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moved) {
        // Animals are released only when a different block replaces this one, not when only this
        // block's own state changes, such as OPEN.
        if (!replacement.is(this) && level.getBlockEntity(pos) instanceof SorterBlockEntity sorter) {
            sorter.releaseAnimals();
        }
        super.onRemove(state, level, pos, replacement, moved);
    }

    @Override
    public boolean collisionExtendsVertically(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // Lets the 24-pixel-tall shapes count above the block's own space when entities collide,
        // as with fences.
        return true;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean z = state.getValue(FunnelBlock.FACING).getAxis() == Direction.Axis.Z;
        VoxelShape posts = z ? Z_POSTS : X_POSTS;
        // Without an entity context the entity is null, so the bar below is included.
        Entity entity = context instanceof EntityCollisionContext entityContext ? entityContext.getEntity() : null;
        // Accepted animals collide only with the posts; everything else also hits a 2-pixel bar
        // across the middle (7 to 9), laid across the facing axis.
        return entity instanceof Animal animal && SorterSettings.accepts(level, pos, state, animal) ? posts
                : Shapes.or(posts, z
                        ? Block.box(0.0, 0.0, 7.0, 16.0, 24.0, 9.0)
                        : Block.box(7.0, 0.0, 0.0, 9.0, 24.0, 16.0));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline uses an empty context, so it always includes the bar.
        return getCollisionShape(state, level, pos, CollisionContext.empty());
    }

    @Override
    protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) {
        // Support comes only from two 1-pixel edge strips one block tall, on the same sides as the
        // posts.
        return state.getValue(FunnelBlock.FACING).getAxis() == Direction.Axis.Z
                ? Shapes.or(Block.box(0.0, 0.0, 0.0, 1.0, 16.0, 16.0),
                        Block.box(15.0, 0.0, 0.0, 16.0, 16.0, 16.0))
                : Shapes.or(Block.box(0.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                        Block.box(0.0, 0.0, 15.0, 16.0, 16.0, 16.0));
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // An empty occlusion shape means the gate never hides neighbouring faces.
        return Shapes.empty();
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // Mob pathfinding never plans a route through the gate.
        return false;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FunnelBlock.FACING, rotation.rotate(state.getValue(FunnelBlock.FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is turned into the equivalent rotation of FACING.
        return rotate(state, mirror.getRotation(state.getValue(FunnelBlock.FACING)));
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Rescheduled first so each tick queues the next regardless of what follows.
        level.scheduleTick(pos, this, 1);
        // A missing block entity is recreated so the cast below finds a sorter.
        if (!(level.getBlockEntity(pos) instanceof SorterBlockEntity)) {
            level.setBlockEntity(new SorterBlockEntity(pos, state));
        }
        SorterBlockEntity sorter = (SorterBlockEntity) level.getBlockEntity(pos);
        sorter.tickSettings(level);
        // With support the sorter attracts along FACING; without it, held animals are released.
        if (canSurvive(state, level, pos)) {
            sorter.attract(level, state, pos, state.getValue(FunnelBlock.FACING));
        } else {
            sorter.releaseAnimals();
        }
        // Open when a live accepted animal within half a block of the block box stands near the
        // centre: under 0.9 along FACING and under 0.45 sideways. For a gate facing north, an
        // offset of (0.3, 0, -0.5) gives 0.5 along and 0.3 across, so it opens.
        Vec3 axis = Vec3.atLowerCornerOf(state.getValue(FunnelBlock.FACING).getNormal());
        boolean open = level.getEntitiesOfClass(Animal.class, new AABB(pos).inflate(0.5),
                animal -> animal.isAlive() && sorter.accepts(animal)).stream().anyMatch(animal -> {
                    Vec3 offset = animal.position().subtract(Vec3.atBottomCenterOf(pos));
                    return Math.abs(offset.dot(axis)) < 0.9 && Math.abs(state.getValue(FunnelBlock.FACING)
                            .getAxis() == Direction.Axis.Z ? offset.x : offset.z) < 0.45;
                });
        // The state is written only on change, and UPDATE_CLIENTS sends it without neighbour
        // updates.
        if (state.getValue(FunnelBlock.OPEN) != open) {
            level.setBlock(pos, state.setValue(FunnelBlock.OPEN, open), Block.UPDATE_CLIENTS);
        }
    }
}
