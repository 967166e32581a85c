// Stand-in for the host (see README).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public interface BlockEntityTicker<T extends BlockEntity> { void tick(Level l, BlockPos p, BlockState s, T be); }
