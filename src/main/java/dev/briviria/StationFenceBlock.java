/*
 * A fence that keeps every FenceBlock shape and connection rule and changes only what an
 * empty-handed use does: SorterSettings.openConnected decides that, and its result is returned
 * unchanged.
 */
package dev.briviria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A pen fence that opens the settings of the sorter it is connected to. */
public final class StationFenceBlock extends FenceBlock {
    public StationFenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Runs on client and server alike; the search for a connected sorter lives entirely in
        // SorterSettings.
        return SorterSettings.openConnected(level, pos, player);
    }
}
