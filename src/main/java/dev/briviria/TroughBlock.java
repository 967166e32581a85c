/*
 * Gives the breeding trough its basin shape, ticks TroughBlockEntity and routes player use to it.
 * A plain use opens the trough's menu, while a sneaking use cycles its interval and reports the
 * new value in seconds. When the block is really removed, the entity first releases its animals
 * and then its contents drop.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Breeding trough. TroughBlockEntity holds the food and opens the feeding windows; ACTIVE shows an
 * open window.
 */
public final class TroughBlock extends Block implements EntityBlock {
    private static final MapCodec<TroughBlock> CODEC = simpleCodec(TroughBlock::new);
    /**
     * Starts false in the registered default state.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /**
     * A 10-pixel basin with 1-pixel walls, so the block entity's aim point at 0.85 clears the rim.
     */
    private static final VoxelShape SHAPE = Shapes.or(box(0, 0, 0, 16, 2, 16),
            box(0, 0, 0, 1, 10, 16), box(15, 0, 0, 16, 10, 16), box(0, 0, 0, 16, 10, 1), box(0, 0, 15, 16, 10, 16));

    public TroughBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TroughBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker only for the trough's own block entity type; any other type gets null.
        return type == BriviRia.TROUGH_ENTITY.get() ? (l, p, s, be) -> TroughBlockEntity.tick(l, p, s, (TroughBlockEntity) be) : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Work happens only on the server and only where a trough entity exists; the client relies
        // on the return value alone.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof TroughBlockEntity trough) {
            if (player.isShiftKeyDown()) {
                trough.cycleInterval();
                // intervalSeconds is read after the cycle, so the message shows the new value.
                player.displayClientMessage(Component.translatable("message.cattle_funnel.interval", trough.intervalSeconds()), true);
            } else {
                player.openMenu(trough);
            }
        }
        // Success on the client and consume on the server, whichever branch ran.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moved) {
        // Skipped when the replacement is still this block, as with an ACTIVE change, so the block
        // entity keeps its animals and food.
        if (!replacement.is(this) && level.getBlockEntity(pos) instanceof TroughBlockEntity trough) {
            // Animals are released before the container's items drop.
            trough.releaseAnimals();
            Containers.dropContents(level, pos, trough);
        }
        super.onRemove(state, level, pos, replacement, moved);
    }
}
