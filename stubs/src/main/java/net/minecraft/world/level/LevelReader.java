// Stand-in for the host (see README).
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.level.border.*;
public interface LevelReader extends BlockGetter {
	boolean hasChunkAt(BlockPos p);
	WorldBorder getWorldBorder();
	boolean isClientSide();
	/**
	 * These are fixed overworld limits; Minecraft takes them from the dimension type.
	 */
	default int getMinBuildHeight() { return -64; }
	default int getMaxBuildHeight() { return 320; }
	default boolean isOutsideBuildHeight(BlockPos p) { return p.getY() < -64 || p.getY() >= 320; }
}
