// Stand-in for the host (see README).
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class VoxelShape {
	private final List<AABB> boxes;
	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
	public boolean isEmpty() { return boxes.isEmpty(); }
	public List<AABB> toAabbs() { return boxes; }
	public AABB bounds() { if (isEmpty()) throw new UnsupportedOperationException(); var a = Direction.Axis.values(); return new AABB(min(a[0]), min(a[1]), min(a[2]), max(a[0]), max(a[1]), max(a[2])); }
	public double min(Direction.Axis a) { return boxes.stream().mapToDouble(b -> b.min(a)).min().orElse(Double.POSITIVE_INFINITY); }
	public double max(Direction.Axis a) { return boxes.stream().mapToDouble(b -> b.max(a)).max().orElse(Double.NEGATIVE_INFINITY); }
	public VoxelShape move(double dx, double dy, double dz) { return new VoxelShape(boxes.stream().map(b -> b.move(dx, dy, dz)).toList()); }
	public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
		Vec3 d = to.subtract(from), local = from.subtract(Vec3.atLowerCornerOf(pos));
		if (isEmpty() || d.lengthSqr() < 1e-7) return null;
		if (boxes.stream().anyMatch(b -> b.contains(local))) return new BlockHitResult(from, Direction.getNearest(d.x, d.y, d.z).getOpposite(), pos, true);
		double best = 1; Direction face = null;
		for (AABB b : boxes) {
			AABB w = b.move(pos); double in = Double.NEGATIVE_INFINITY, out = Double.POSITIVE_INFINITY; Direction f = null;
			for (var a : Direction.Axis.values()) {
				double s = from.get(a), v = d.get(a), lo = w.min(a), hi = w.max(a);
				if (Math.abs(v) < 1e-12) { if (s <= lo || s >= hi) in = 2; continue; }
				double t1 = (lo - s) / v, t2 = (hi - s) / v;
				if (Math.min(t1, t2) > in) { in = Math.min(t1, t2); f = Direction.values()[(a.ordinal() + 2) % 3 * 2 + (v > 0 ? 0 : 1)]; }
				out = Math.min(out, Math.max(t1, t2));
			}
			if (in < out && in >= 0 && in <= best) { best = in; face = f; }
		}
		return face == null ? null : new BlockHitResult(from.add(d.scale(best)), face, pos, false);
	}
}
