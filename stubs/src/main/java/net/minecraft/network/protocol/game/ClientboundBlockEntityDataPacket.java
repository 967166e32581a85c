// Stand-in for the host (see README).
package net.minecraft.network.protocol.game;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
/**
 * Only the tag is kept here, while Minecraft's packet also carries the block position and type.
 */
public record ClientboundBlockEntityDataPacket(CompoundTag getTag) {
	public static ClientboundBlockEntityDataPacket create(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be.getUpdateTag(be.getLevel() != null ? be.getLevel().registryAccess() : RegistryAccess.EMPTY)); }
}
