/*
 * Lets players turn this mod's horizontally facing blocks using any item in the
 * cattle_funnel:wrenches tag. rightClick handles the click event: it cancels the normal
 * interaction, then on the server picks clockwise or, when sneaking, counterclockwise and calls
 * rotate. rotate turns a single block in place, clearing ACTIVE and notifying sorters and cattle
 * grids. Funnels, which span three blocks, go through rotateFunnel, which checks the new
 * footprint, rebuilds all three parts and moves the controller's saved data to the new middle
 * block. A false result means no block was changed, and the player is shown a blocked message.
 */
package dev.briviria;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class WrenchIntegration {
    public static final TagKey<Item> WRENCHES =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("cattle_funnel", "wrenches"));

    private WrenchIntegration() {
    }

    /**
     * Only blocks registered in the cattle_funnel namespace that have a horizontal facing property
     * qualify.
     */
    public static boolean canRotate(BlockState state) {
        return BuiltInRegistries.BLOCK.getKey(state.getBlock()).getNamespace().equals("cattle_funnel")
                && state.hasProperty(BlockStateProperties.HORIZONTAL_FACING);
    }

    public static void rightClick(PlayerInteractEvent.RightClickBlock event) {
        var player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        // Spectators, players who may not build, any other held item or any other block fall
        // through to normal handling.
        if (player.isSpectator() || !player.mayBuild()
                || !player.getItemInHand(event.getHand()).is(WRENCHES)
                || !canRotate(level.getBlockState(pos))) {
            return;
        }

        // Cancelled on both sides; sidedSuccess yields SUCCESS on the client and CONSUME on the
        // server.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        // Per-position permission check on the server; when it fails, nothing is rotated.
        if (!server.mayInteract(player, pos)) {
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }
        Rotation rotation = player.isShiftKeyDown()
                ? Rotation.COUNTERCLOCKWISE_90
                : Rotation.CLOCKWISE_90;
        if (!rotate(server, pos, rotation)) {
            player.displayClientMessage(Component.translatable("message.cattle_funnel.rotation_blocked"), true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }
        server.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 0.5f, 1f);
    }

    public static boolean rotate(ServerLevel level, BlockPos pos, Rotation rotation) {
        BlockState state = level.getBlockState(pos);
        if (!canRotate(state)) {
            return false;
        }
        // NONE changes nothing but still counts as success.
        if (rotation == Rotation.NONE) {
            return true;
        }
        if (state.getBlock() instanceof FunnelBlock funnel) {
            return rotateFunnel(level, pos, state, funnel, rotation);
        }
        // The sorter is notified before its block state changes.
        if (level.getBlockEntity(pos) instanceof SorterBlockEntity sorter) {
            sorter.prepareRotation();
        }
        BlockState rotated = state.rotate(level, pos, rotation);
        // Any state with ACTIVE is switched to inactive after turning.
        if (rotated.hasProperty(LivestockMachineBlock.ACTIVE)) {
            rotated = rotated.setValue(LivestockMachineBlock.ACTIVE, false);
        }
        level.setBlock(pos, rotated, Block.UPDATE_ALL);
        // Cattle grids get a scheduled tick one tick after the change.
        if (state.getBlock() instanceof CattleGridBlock) {
            level.scheduleTick(pos, state.getBlock(), 1);
        }
        return true;
    }

    private static boolean rotateFunnel(ServerLevel level, BlockPos pivot, BlockState state, FunnelBlock funnel,
                                        Rotation rotation) {
        Direction oldDirection = state.getValue(FunnelBlock.FACING);
        Direction newDirection = rotation.rotate(oldDirection);
        BlockPos oldStart = FunnelBlock.start(state, pivot);
        // PART is this block's index along the funnel, and stepping back that many blocks keeps
        // the clicked block in place. Example: the middle part (1) facing north turned clockwise
        // to east gives a start one block west, so the parts fill west, the pivot, and east.
        BlockPos newStart = pivot.relative(newDirection, -state.getValue(FunnelBlock.PART));

        // Rotation is refused unless the old funnel is reported complete.
        if (!funnel.complete(level, oldStart, oldDirection)) {
            return false;
        }
        // Old positions are exempt from the replaceable check, since the funnel itself occupies
        // them.
        Set<BlockPos> oldFootprint = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            oldFootprint.add(oldStart.relative(oldDirection, i));
        }
        for (int i = 0; i < 3; i++) {
            BlockPos target = newStart.relative(newDirection, i);
            // Every new position must be loaded, inside the world border, above a block with a
            // sturdy top face and below air.
            if (!level.hasChunkAt(target) || !level.getWorldBorder().isWithinBounds(target)
                    || !level.getBlockState(target.below()).isFaceSturdy(level, target.below(), Direction.UP)
                    || !level.getBlockState(target.above()).isAir()) {
                return false;
            }
            if (!oldFootprint.contains(target)
                    && (!level.getBlockState(target).canBeReplaced() || !level.getFluidState(target).isEmpty())) {
                return false;
            }
        }

        SorterBlockEntity oldController = SorterSettings.controller(level, pivot, state);
        // The controller's data is captured before any old block is touched.
        CompoundTag saved = oldController == null ? null : oldController.saveWithoutMetadata(level.registryAccess());
        level.setBlock(oldStart, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // The new state keeps the old properties except the new facing and a closed gate.
        BlockState base = state
                .setValue(FunnelBlock.FACING, newDirection)
                .setValue(FunnelBlock.OPEN, false);
        // Parts go in order 0, 2, 1, so the middle part, which is read back as the controller
        // below, is placed last.
        for (int part : new int[]{0, 2, 1}) {
            level.setBlock(newStart.relative(newDirection, part),
                    base.setValue(FunnelBlock.PART, part), Block.UPDATE_ALL);
        }

        BlockPos gate = newStart.relative(newDirection);
        // Settings are restored only if data was saved and a sorter entity exists at the new
        // middle block.
        if (saved != null && level.getBlockEntity(gate) instanceof SorterBlockEntity controller) {
            // Restore the old controller's saved settings on the new gate block.
            controller.loadWithComponents(saved, level.registryAccess());
            controller.setChanged();
            level.sendBlockUpdated(gate, controller.getBlockState(), controller.getBlockState(),
                    Block.UPDATE_ALL);
        }
        // The new middle block gets a tick scheduled one tick later.
        level.scheduleTick(gate, funnel, 1);
        return true;
    }

}
