// Stand-in for the host (see README).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public abstract class BlockEntity {
	protected final BlockEntityType<?> type;
	protected Level level;
	protected final BlockPos worldPosition;
	protected boolean remove;
	private BlockState blockState;
	public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { type = t; worldPosition = p.immutable(); blockState = s; }
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState s) { blockState = s; }
	public Level getLevel() { return level; }
	public void setLevel(Level l) { level = l; }
	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }
	public void clearRemoved() { remove = false; }
	/**
	 * Here setChanged only updates comparator neighbours. Minecraft's setChanged also calls
	 * level.blockEntityChanged, which marks the chunk as needing a save.
	 */
	public void setChanged() { if (level != null && !blockState.isAir()) level.updateNeighbourForOutputSignal(worldPosition, blockState.getBlock()); }
	protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {}
	protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {}
	/**
	 * Only loadAdditional runs here, and the save methods below only call saveAdditional, so data
	 * components are neither read nor written, unlike Minecraft.
	 */
	public final void loadWithComponents(CompoundTag t, HolderLookup.Provider r) { loadAdditional(t, r); }
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider r) { var t = new CompoundTag(); saveAdditional(t, r); return t; }
	public final CompoundTag saveWithId(HolderLookup.Provider r) { var t = saveWithoutMetadata(r); t.putString("id", BlockEntityType.getKey(type).toString()); return t; }
	public final CompoundTag saveWithFullMetadata(HolderLookup.Provider r) { var t = saveWithId(r); t.putInt("x", worldPosition.getX()); t.putInt("y", worldPosition.getY()); t.putInt("z", worldPosition.getZ()); return t; }
	public CompoundTag getUpdateTag(HolderLookup.Provider r) { return new CompoundTag(); }
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
}
