// Stand-in for the host (see README).
package net.minecraft.world.level.pathfinder;
import java.util.*;
import net.minecraft.core.*;
public class Path {
	private final List<Node> nodes;
	private final BlockPos target;
	private final boolean reached;
	private int next;
	public Path(List<Node> n, BlockPos t, boolean r) { nodes = n; target = t; reached = r; }
	public void advance() { next++; }
	public boolean isDone() { return next >= nodes.size(); }
	public Node getEndNode() { return nodes.isEmpty() ? null : nodes.getLast(); }
	public BlockPos getNextNodePos() { return nodes.get(next).asBlockPos(); }
	public boolean canReach() { return reached; }
	public BlockPos getTarget() { return target; }
}
