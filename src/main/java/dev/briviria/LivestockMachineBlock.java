/*
 * One block class serves the shearer, milker and slaughterer; the kind is fixed per instance, and
 * LivestockMachineBlockEntity does the work through the ticker. The state carries FACING, the
 * ENABLED switch that sneak-use flips, and ACTIVE. Plain use opens the block entity's menu,
 * breaking the block drops its container contents, and a milker's item drop carries its tank.
 * Comparators read the milk tank for a milker and how full the container is for the other kinds.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.CustomData;

/**
 * Shearer, milker or slaughterer: works the animals in front of FACING through
 * LivestockMachineBlockEntity.
 */
public final class LivestockMachineBlock extends Block implements EntityBlock {
    /**
     * Which work the machine does; it also decides the codec, the comparator reading and whether
     * the drop keeps a tank.
     */
    public enum Kind { SHEARER, MILKER, SLAUGHTERER }

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * ENABLED starts true, so a newly placed machine runs at once until a sneaking use pauses it.
     */
    public static final BooleanProperty ENABLED = BlockStateProperties.ENABLED;
    /**
     * ACTIVE starts false; this class only declares it and sets that default.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public final Kind kind;

    public LivestockMachineBlock(Kind kind, BlockBehaviour.Properties properties) {
        super(properties);
        this.kind = kind;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ENABLED, true).setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        // A codec built around this instance's kind, as the properties alone do not hold it.
        return simpleCodec(p -> new LivestockMachineBlock(kind, p));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ENABLED, ACTIVE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front, where the animals stand, faces the player who places it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LivestockMachineBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Hands out a ticker only for the machine's own block entity type; any other type gets
        // null and is not ticked.
        return type == BriviRia.MACHINE_ENTITY.get()
                ? (l, p, s, be) -> LivestockMachineBlockEntity.tick(l, p, s, (LivestockMachineBlockEntity) be) : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client answers at once; state changes and menus happen on the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        if (player.isShiftKeyDown()) {
            boolean enabled = !state.getValue(ENABLED);
            // Writes the flipped value with UPDATE_ALL so neighbours and clients see the change.
            level.setBlock(pos, state.setValue(ENABLED, enabled), Block.UPDATE_ALL);
            // The true flag shows the running or paused text above the hotbar instead of in chat.
            player.displayClientMessage(Component.translatable(enabled ? "gui.cattle_funnel.running" : "gui.cattle_funnel.paused"), true);
        } else if (level.getBlockEntity(pos) instanceof LivestockMachineBlockEntity machine) {
            player.openMenu(machine);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        // A milker's drop keeps its milk, so placing it again restores the tank.
        if (kind == Kind.MILKER && params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof LivestockMachineBlockEntity machine
                && machine.milkAmount() > 0) {
            // Only stacks of this block's own item get the tank data, and other drops are
            // untouched. An empty tank adds nothing, so an empty milker drops a plain item.
            for (ItemStack stack : drops) {
                if (stack.is(asItem())) {
                    stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(machine.tankItemTag(params.getLevel().registryAccess())));
                }
            }
        }
        return drops;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moved) {
        // A replacement that is still this block, such as an ENABLED switch, keeps the block
        // entity and its items; only real removal empties it.
        if (!replacement.is(this) && level.getBlockEntity(pos) instanceof LivestockMachineBlockEntity machine) {
            Containers.dropContents(level, pos, machine);
            machine.dropLegacyItems();
        }
        super.onRemove(state, level, pos, replacement, moved);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        // Every kind reports a comparator signal.
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof LivestockMachineBlockEntity machine)) {
            return 0;
        }
        if (kind == Kind.MILKER) {
            int milk = machine.milkAmount();
            // Integer maths maps any milk into 1 to 15: an empty tank gives 0, even one unit gives
            // at least 1, half a tank gives 1 + 7 = 8, and a full tank gives 1 + 14 = 15.
            return milk == 0 ? 0 : 1 + milk * 14 / LivestockMachineBlockEntity.TANK_CAPACITY;
        }
        // The other kinds use the vanilla reading of how full the machine's slots are.
        return AbstractContainerMenu.getRedstoneSignalFromContainer(machine);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return rotate(state, mirror.getRotation(state.getValue(FACING)));
    }
}
