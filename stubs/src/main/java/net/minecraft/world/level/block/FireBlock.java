// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
/**
 * This fire never ticks, spreads, burns out or checks its support, unlike Minecraft's; only the
 * flammability tables remain.
 */
public class FireBlock extends Block {
	private final Map<Block, Integer> igniteOdds = new HashMap<>(), burnOdds = new HashMap<>();
	public FireBlock(Properties p) { super(p); }
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return box(0, 0, 0, 16, 1, 16); }
	public void setFlammable(Block b, int e, int f) { igniteOdds.put(b, e); burnOdds.put(b, f); }
	public int getBurnOdds(BlockState s) { return burnOdds.getOrDefault(s.getBlock(), 0); }
	public int getIgniteOdds(BlockState s) { return igniteOdds.getOrDefault(s.getBlock(), 0); }
}
