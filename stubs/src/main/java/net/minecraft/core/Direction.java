// Stand-in for the host (see README).
package net.minecraft.core;
import java.util.*;
import java.util.function.*;
import net.minecraft.util.*;
public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private final Vec3i normal;
	Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }
	public Vec3i getNormal() { return normal; }
	public int getStepX() { return normal.getX(); }
	public int getStepY() { return normal.getY(); }
	public int getStepZ() { return normal.getZ(); }
	public Axis getAxis() { return Axis.values()[(ordinal() / 2 + 1) % 3]; }
	public AxisDirection getAxisDirection() { return ordinal() % 2 == 1 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	/**
	 * For UP and DOWN this gives SOUTH; the game throws IllegalStateException.
	 */
	public Direction getClockWise() { return from2DDataValue(get2DDataValue() + 1); }
	public int get3DDataValue() { return ordinal(); }
	public int get2DDataValue() { return new int[]{-1, -1, 2, 0, 1, 3}[ordinal()]; }
	public String getName() { return name().toLowerCase(); }
	public String getSerializedName() { return getName(); }
	public static Direction from3DDataValue(int i) { return values()[Math.abs(i % 6)]; }
	/**
	 * Negative indices wrap by a bit mask, so -1 gives EAST; the game takes the absolute
	 * remainder, giving WEST.
	 */
	public static Direction from2DDataValue(int i) { return values()[new int[]{3, 4, 2, 5}[i & 3]]; }
	public static Direction fromYRot(double r) { return from2DDataValue((int) Math.floor(r / 90 + .5)); }
	public static Direction getNearest(double x, double y, double z) { return Arrays.stream(values()).max(Comparator.comparingDouble(d -> x * d.getStepX() + y * d.getStepY() + z * d.getStepZ())).get(); }
	public enum Axis {
		X, Y, Z;
		public boolean isHorizontal() { return this != Y; }
		public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
	}
	public enum AxisDirection {
		POSITIVE, NEGATIVE;
		public int getStep() { return this == POSITIVE ? 1 : -1; }
	}
	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST);
		private final List<Direction> faces;
		Plane(Direction... f) { faces = List.of(f); }
		public Iterator<Direction> iterator() { return faces.iterator(); }
		public boolean test(Direction d) { return faces.contains(d); }
	}
}
