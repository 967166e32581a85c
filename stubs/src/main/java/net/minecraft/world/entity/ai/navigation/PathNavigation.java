// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.navigation;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	protected Path path;
	protected double speedModifier;
	int tick, progressTick;
	BlockPos lastNode;
	public PathNavigation(Mob m, Level l) { mob = m; level = l; }
	public Path createPath(Entity e, int acc) { return createPath(e.blockPosition(), acc); }
	/**
	 * Walks a greedy straight line of at most 64 steps, not Minecraft's A* search with node
	 * evaluators.
	 */
	public Path createPath(BlockPos to, int acc) {
		var cur = mob.blockPosition();
		double fy = mob.getY();
		List<Node> nodes = new ArrayList<>(List.of(new Node(cur.getX(), cur.getY(), cur.getZ())));
		for (int i = 0; i < 64 && cur.distManhattan(to) > acc; i++) {
			int rx = to.getX() - cur.getX(), rz = to.getZ() - cur.getZ();
			if (rx == 0 && rz == 0) break;
			BlockPos n = Math.abs(rx) >= Math.abs(rz) ? cur.offset(Integer.signum(rx), 0, 0) : cur.offset(0, 0, Integer.signum(rz)), next = null;
			double f = floor(n), g = floor(n.above());
			if (f - fy <= 1.01) next = n;
			else if (g - fy <= 1.01) { next = n.above(); f = g; }
			else if (level.noCollision(mob, boxAt(n, fy))) for (int k = 1; k <= 3 && next == null; k++) {
				var c = n.below(k);
				if ((f = floor(c)) == f) next = c;
				else if (!level.getBlockState(c).getCollisionShape(level, c).isEmpty()) break;
			}
			if (next == null) break;
			nodes.add(new Node((cur = next).getX(), cur.getY(), cur.getZ()));
			fy = f;
		}
		return new Path(nodes, to, cur.distManhattan(to) <= acc);
	}
	double floor(BlockPos c) {
		var st = level.getBlockState(c);
		if (!st.isPathfindable(PathComputationType.LAND)) return Double.NaN;
		var x = CollisionContext.of(mob);
		VoxelShape s = st.getCollisionShape(level, c, x), u = level.getBlockState(c.below()).getCollisionShape(level, c.below(), x);
		double t = s.isEmpty() ? (u.isEmpty() ? 0 : u.max(Direction.Axis.Y)) - 1 : s.max(Direction.Axis.Y);
		return (s.isEmpty() ? t < -0.5 || t > 0 : t > 0.5) || !level.noCollision(mob, boxAt(c, c.getY() + t)) ? Double.NaN : c.getY() + t;
	}
	AABB boxAt(BlockPos c, double y) { return mob.getBoundingBox().move(c.getX() + 0.5 - mob.getX(), y - mob.getY(), c.getZ() + 0.5 - mob.getZ()).deflate(1.0E-4); }
	public boolean moveTo(double x, double y, double z, double s) { return moveTo(createPath(BlockPos.containing(x, y, z), 1), s); }
	public boolean moveTo(Path p, double s) { path = p; speedModifier = s; lastNode = null; return !isDone(); }
	public Path getPath() { return path; }
	public boolean isDone() { return path == null || path.isDone(); }
	public void stop() { path = null; }
	public void tick() {
		tick++;
		double w = mob.getBbWidth(), r = w > 0.75F ? w / 2 : 0.75 - w / 2;
		BlockPos n = null;
		for (; !isDone(); path.advance()) {
			n = path.getNextNodePos();
			double dx = n.getX() + 0.5 - mob.getX(), dz = n.getZ() + 0.5 - mob.getZ();
			if (dx * dx + dz * dz >= r * r || Math.abs(n.getY() - mob.getY()) >= 1) break;
		}
		if (isDone()) return;
		if (!n.equals(lastNode)) { lastNode = n; progressTick = tick; }
		else if (tick - progressTick > 100) { stop(); return; }
		mob.getMoveControl().setWantedPosition(n.getX() + 0.5, n.getY(), n.getZ() + 0.5, speedModifier);
	}
}
