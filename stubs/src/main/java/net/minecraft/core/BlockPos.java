// Stand-in for the host (see README).
package net.minecraft.core;
import java.util.stream.*;
public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public static BlockPos containing(Position p) { return containing(p.x(), p.y(), p.z()); }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos relative(Direction d) { return relative(d, 1); }
	public BlockPos relative(Direction d, int n) { return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }
	public BlockPos above() { return relative(Direction.UP); }
	public BlockPos below() { return below(1); }
	public BlockPos below(int n) { return relative(Direction.DOWN, n); }
	public BlockPos immutable() { return this; }
	/**
	 * Varies z fastest and makes new objects; the game varies x fastest and reuses one mutable
	 * position.
	 */
	public static Stream<BlockPos> betweenClosedStream(BlockPos a, BlockPos b) {
		return IntStream.rangeClosed(Math.min(a.x, b.x), Math.max(a.x, b.x)).boxed().flatMap(x -> IntStream.rangeClosed(Math.min(a.y, b.y), Math.max(a.y, b.y)).boxed()
				.flatMap(y -> IntStream.rangeClosed(Math.min(a.z, b.z), Math.max(a.z, b.z)).mapToObj(z -> new BlockPos(x, y, z))));
	}
}
