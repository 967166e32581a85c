// Stand-in for the host (see README).
package net.minecraft.world.level.pathfinder;
import net.minecraft.core.*;
public class Node {
	public final int x, y, z;
	public Node(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public BlockPos asBlockPos() { return new BlockPos(x, y, z); }
	public boolean equals(Object o) { return o instanceof Node n && n.x == x && n.y == y && n.z == z; }
	public int hashCode() { return asBlockPos().hashCode(); }
}
