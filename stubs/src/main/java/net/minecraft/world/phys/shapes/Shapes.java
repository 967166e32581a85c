// Stand-in for the host (see README).
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.world.phys.*;
public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = box(0, 0, 0, 1, 1, 1);
	public static VoxelShape empty() { return EMPTY; }
	public static VoxelShape block() { return BLOCK; }
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("min > max");
		return x2 - x1 < 1e-7 || y2 - y1 < 1e-7 || z2 - z1 < 1e-7 ? EMPTY : new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
	}
	/**
	 * Only concatenates boxes, keeping overlaps; Minecraft merges the shapes with an OR join.
	 */
	public static VoxelShape or(VoxelShape first, VoxelShape... others) {
		var all = new ArrayList<>(first.toAabbs());
		for (VoxelShape s : others) all.addAll(s.toAabbs());
		return new VoxelShape(all);
	}
}
