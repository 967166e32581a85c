// Stand-in for the host (see README).
package net.minecraft.core;
public class Vec3i {
	protected final int x, y, z;
	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public double distSqr(Vec3i o) { double a = x - o.x, b = y - o.y, c = z - o.z; return a * a + b * b + c * c; }
	public int distManhattan(Vec3i o) { return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z); }
	public double distToCenterSqr(Position p) { double a = x + .5 - p.x(), b = y + .5 - p.y(), c = z + .5 - p.z(); return a * a + b * b + c * c; }
	public boolean closerToCenterThan(Position p, double d) { return distToCenterSqr(p) < d * d; }
	public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
