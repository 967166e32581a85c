// Stand-in for the host (see README).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2); maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2); }
	public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
	public double min(Direction.Axis a) { return a.choose(minX, minY, minZ); }
	public double max(Direction.Axis a) { return a.choose(maxX, maxY, maxZ); }
	public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
	public AABB inflate(double d) { return inflate(d, d, d); }
	public AABB deflate(double d) { return inflate(-d); }
	public AABB expandTowards(double x, double y, double z) { return new AABB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0), maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0)); }
	public AABB expandTowards(Vec3 v) { return expandTowards(v.x, v.y, v.z); }
	public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
	public AABB move(Vec3 v) { return move(v.x, v.y, v.z); }
	public AABB move(BlockPos p) { return move(p.getX(), p.getY(), p.getZ()); }
	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }
	/**
	 * Compares with ==, so 0.0 equals -0.0 here, whereas Minecraft's AABB compares with
	 * Double.compare and treats them as different.
	 */
	public boolean equals(Object o) { return o instanceof AABB b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ; }
}
