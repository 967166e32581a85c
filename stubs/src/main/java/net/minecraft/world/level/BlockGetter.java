// Stand-in for the host (see README).
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos p);
	BlockState getBlockState(BlockPos p);
	FluidState getFluidState(BlockPos p);
	default BlockHitResult clip(ClipContext c) {
		Vec3 a = c.getFrom(), b = c.getTo();
		double[] o = {a.x, a.y, a.z}, d = {b.x - a.x, b.y - a.y, b.z - a.z}, t = new double[3], dt = new double[3];
		int[] q = new int[3];
		for (int i = 0; i < 3; i++) { q[i] = (int) Math.floor(o[i]); dt[i] = 1 / Math.abs(d[i]); t[i] = d[i] == 0 ? 1 / 0. : (d[i] > 0 ? q[i] + 1 - o[i] : o[i] - q[i]) * dt[i]; }
		while (true) {
			var p = new BlockPos(q[0], q[1], q[2]);
			var h = c.getBlockShape(getBlockState(p), this, p).clip(a, b, p);
			// Fluid is tried only when the block gives no hit, whereas the game takes whichever of
			// the two hits lies nearer.
			if (h == null) h = c.getFluidShape(getFluidState(p), this, p).clip(a, b, p);
			if (h != null) return h;
			int i = t[0] <= t[1] && t[0] <= t[2] ? 0 : t[1] <= t[2] ? 1 : 2;
			if (t[i] > 1) break;
			q[i] += d[i] > 0 ? 1 : -1; t[i] += dt[i];
		}
		var k = a.subtract(b);
		return BlockHitResult.miss(b, Direction.getNearest(k.x, k.y, k.z), BlockPos.containing(b));
	}
}
