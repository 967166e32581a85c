/*
 * Static helpers that let funnel and gate blocks find the sorter block entity controlling them and
 * defer to it for animal filtering, redstone output, menus, and carrying settings through breaking
 * and placing. controller is the shared first step: a funnel resolves to the block one step past
 * its start along FACING, and any other block is looked up at its own position. When no sorter is
 * found, each helper falls back to a default: the funnel's own rule, no signal, no menu, or
 * unchanged drops. openConnected searches outward over linked fences, walls, funnels and gates for
 * a gate within reach.
 */
package dev.briviria;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public final class SorterSettings {
    private SorterSettings() {
    }

    public static SorterBlockEntity controller(BlockGetter level, BlockPos pos, BlockState state) {
        // The funnel's start from FunnelBlock.start, moved one block along its FACING, is where
        // its controlling gate is expected.
        BlockPos gate = state.getBlock() instanceof FunnelBlock
                ? FunnelBlock.start(state, pos).relative(state.getValue(FunnelBlock.FACING))
                : pos;
        return level.getBlockEntity(gate) instanceof SorterBlockEntity sorter ? sorter : null;
    }

    public static boolean accepts(BlockGetter level, BlockPos pos, BlockState state, Animal animal) {
        SorterBlockEntity sorter = controller(level, pos, state);
        // Without a sorter the funnel's own acceptance rule decides.
        return sorter == null ? FunnelBlock.accepts(state, animal) : sorter.accepts(animal);
    }

    public static int signal(BlockGetter level, BlockPos pos, BlockState state) {
        SorterBlockEntity sorter = controller(level, pos, state);
        return sorter == null ? 0 : sorter.signal();
    }

    public static void placed(Level level, BlockPos pos, BlockState state, ItemStack stack) {
        SorterBlockEntity sorter = controller(level, pos, state);
        // A stack without custom data leaves the sorter's current settings as they are.
        if (sorter == null || !stack.has(DataComponents.CUSTOM_DATA)) {
            return;
        }
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
        // Settings travel under the same key that drops writes, so a broken and replaced gate
        // keeps its setup.
        if (tag.contains("StockyardSettings")) {
            sorter.loadSettings(tag.getCompound("StockyardSettings"));
        }
    }

    public static List<ItemStack> drops(List<ItemStack> drops, BlockState state, LootParams.Builder params) {
        Vec3 origin = params.getOptionalParameter(LootContextParams.ORIGIN);
        // Without an origin there is no position to look a sorter up from, so the drops are
        // returned untouched.
        if (origin == null) {
            return drops;
        }
        // The block is already gone when its drops are made, so the sorter captured with it comes first.
        SorterBlockEntity sorter = params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof SorterBlockEntity be ? be
                : controller(params.getLevel(), BlockPos.containing(origin), state);
        if (sorter != null) {
            // Every dropped stack gets the settings tag, changed in place inside the same list
            // that is returned.
            for (ItemStack stack : drops) {
                CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.put("StockyardSettings", sorter.settingsTag()));
            }
        }
        return drops;
    }

    public static InteractionResult open(Level level, BlockPos pos, BlockState state, Player player) {
        // Only the server opens the menu; sidedSuccess gives SUCCESS on the client and CONSUME on
        // the server.
        if (!level.isClientSide) {
            SorterBlockEntity sorter = controller(level, pos, state);
            if (sorter != null) {
                player.openMenu(sorter);
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Breadth-first search from the clicked block, on the server only, for a gate that can be
     * opened.
     */
    public static InteractionResult openConnected(Level level, BlockPos pos, Player player) {
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(pos);
        visited.add(pos);
        // The search stops once 256 positions are marked visited, bounding the work on large pens.
        while (!queue.isEmpty() && visited.size() <= 256) {
            BlockPos current = queue.removeFirst();
            BlockState state = level.getBlockState(current);
            // A funnel or gate ends its own branch: if its sorter is within 8 blocks of the player
            // the menu opens and the search ends, otherwise the search does not pass through it.
            if (state.getBlock() instanceof FunnelBlock || state.getBlock() instanceof SortingGateBlock) {
                SorterBlockEntity sorter = controller(level, current, state);
                if (sorter != null && player.distanceToSqr(Vec3.atCenterOf(sorter.getBlockPos())) <= 64.0) {
                    player.openMenu(sorter);
                    return InteractionResult.CONSUME;
                }
                continue;
            }
            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos next = current.relative(side);
                // Neighbours must lie within 8 blocks (64 squared) of the start, sit in loaded
                // chunks and be unvisited.
                if (next.distSqr(pos) > 64.0 || !level.hasChunkAt(next) || visited.contains(next)) {
                    continue;
                }
                BlockState neighbour = level.getBlockState(next);
                boolean panel = neighbour.getBlock() instanceof StationFenceBlock
                        || neighbour.getBlock() instanceof StationWallBlock
                        || neighbour.getBlock() instanceof FunnelBlock
                        || neighbour.getBlock() instanceof SortingGateBlock;
                if (!panel) {
                    continue;
                }
                // From a vanilla fence without a sturdy face on that side, a step is taken only if
                // the fence is connected that way; any other block, or a sturdy face, lets the
                // step through.
                if (!state.isFaceSturdy(level, current, side) && state.getBlock() instanceof FenceBlock) {
                    BooleanProperty face = switch (side) {
                        case NORTH -> FenceBlock.NORTH;
                        case SOUTH -> FenceBlock.SOUTH;
                        case EAST -> FenceBlock.EAST;
                        default -> FenceBlock.WEST;
                    };
                    if (!state.getValue(face)) {
                        continue;
                    }
                }
                // Marking at enqueue time keeps a position from being queued twice.
                visited.add(next);
                queue.addLast(next);
            }
        }
        // Reached when the queue empties or the cap is hit without finding a usable gate.
        player.displayClientMessage(Component.translatable("message.cattle_funnel.no_connected_gate"), true);
        return InteractionResult.CONSUME;
    }
}
