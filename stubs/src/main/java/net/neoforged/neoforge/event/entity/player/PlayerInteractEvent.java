// Stand-in for the host (see README).
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class PlayerInteractEvent extends net.neoforged.bus.api.Event {
	final Player player; final InteractionHand hand; final BlockPos pos; InteractionResult result = InteractionResult.PASS;
	protected PlayerInteractEvent(Player p, InteractionHand h, BlockPos b) { player = p; hand = h; pos = b; } public Player getEntity() { return player; }
	public InteractionHand getHand() { return hand; } public BlockPos getPos() { return pos; } public Level getLevel() { return player.level(); }
	public InteractionResult getCancellationResult() { return result; } public void setCancellationResult(InteractionResult r) { result = r; }
	/**
	 * Lacks NeoForge's getFace and its use-item and use-block settings.
	 */
	public static class RightClickBlock extends PlayerInteractEvent implements net.neoforged.bus.api.ICancellableEvent {
		final BlockHitResult hit; public RightClickBlock(Player p, InteractionHand h, BlockPos b, BlockHitResult r) { super(p, h, b); hit = r; }
		public BlockHitResult getHitVec() { return hit; }
	}
}
