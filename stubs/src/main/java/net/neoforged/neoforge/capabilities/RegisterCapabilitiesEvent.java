// Stand-in for the host (see README).
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.world.level.block.entity.*;
/**
 * Only block-entity providers can be registered in this stub; NeoForge also takes block, entity
 * and item capabilities.
 */
public class RegisterCapabilitiesEvent extends net.neoforged.bus.api.Event {
	public <BE extends BlockEntity, T, C> void registerBlockEntity(BlockCapability<T, C> cap, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> p) { cap.providers.computeIfAbsent(type, t -> new ArrayList<>()).add((ICapabilityProvider<BlockEntity, C, T>) p); }
}
