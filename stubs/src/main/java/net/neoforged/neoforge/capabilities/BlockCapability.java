// Stand-in for the host (see README).
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public final class BlockCapability<T, C> {
	final Map<BlockEntityType<?>, List<ICapabilityProvider<BlockEntity, C, T>>> providers = new HashMap<>();
	/**
	 * Asks only block-entity-type providers; NeoForge also keeps per-block providers.
	 */
	public T getCapability(Level l, BlockPos pos, BlockState s, BlockEntity be, C ctx) {
		if (be == null) be = l.getBlockEntity(pos);
		if (be != null) for (var p : providers.getOrDefault(be.getType(), List.of())) { T c = p.getCapability(be, ctx); if (c != null) return c; }
		return null;
	}
}
