// Stand-in for the host (see README).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class Vec3 implements Position {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public static Vec3 atLowerCornerOf(Vec3i v) { return new Vec3(v.getX(), v.getY(), v.getZ()); }
	public static Vec3 atCenterOf(Vec3i v) { return atLowerCornerOf(v).add(.5, .5, .5); }
	public static Vec3 atBottomCenterOf(Vec3i v) { return atLowerCornerOf(v).add(.5, 0, .5); }
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	public double get(Direction.Axis a) { return a.choose(x, y, z); }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
	public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
	public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
	public double lengthSqr() { return dot(this); }
	public double horizontalDistanceSqr() { return x * x + z * z; }
	public double distanceToSqr(double px, double py, double pz) { double a = x - px, b = y - py, c = z - pz; return a * a + b * b + c * c; }
	public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
	public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
	/**
	 * Compares with ==, so 0.0 equals -0.0 and NaN never matches; Minecraft compares each
	 * coordinate with Double.compare.
	 */
	public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return java.util.Objects.hash(x, y, z); }
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
