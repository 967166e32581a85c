// Stand-in for the host (see README).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
	private final Direction direction; private final BlockPos blockPos;
	/**
	 * The inside flag is dropped; Minecraft keeps it for isInside().
	 */
	public BlockHitResult(Vec3 at, Direction d, BlockPos pos, boolean inside) { super(at); direction = d; blockPos = pos; }
	public static BlockHitResult miss(Vec3 at, Direction d, BlockPos pos) { return new BlockHitResult(at, d, pos, false) { public Type getType() { return Type.MISS; } }; }
	public BlockPos getBlockPos() { return blockPos; }
	public Direction getDirection() { return direction; }
	public Type getType() { return Type.BLOCK; }
}
