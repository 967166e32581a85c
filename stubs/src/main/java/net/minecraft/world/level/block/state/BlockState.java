// Stand-in for the host (see README).
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public class BlockState {
	private final Block b;
	private final Map<Property<?>, Comparable<?>> v;
	public BlockState(Block b, Map<Property<?>, Comparable<?>> v) { this.b = b; this.v = v; }
	public Block getBlock() { return b; }
	public boolean is(Block o) { return b == o; }
	public boolean is(net.minecraft.tags.TagKey<Block> t) { return t.contains(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(b)); }
	public boolean hasProperty(Property<?> p) { return v.containsKey(p); }
	public Collection<Property<?>> getProperties() { return v.keySet(); }
	public Map<Property<?>, Comparable<?>> getValues() { return v; }
	public <T extends Comparable<T>> T getValue(Property<T> p) { var x = v.get(p); if (x == null) throw new IllegalArgumentException(p + " not in " + b); return (T) x; }
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V x) {
		var m = new LinkedHashMap<>(v);
		var s = m.put(p, x) == null ? null : b.getStateDefinition().with(m);
		if (s == null) throw new IllegalArgumentException(p + "=" + x + " in " + b);
		return s;
	}
	/**
	 * This is true only for Blocks.AIR here. In Minecraft, isAir is also true for cave air and
	 * void air.
	 */
	public boolean isAir() { return b == Blocks.AIR; }
	public boolean hasBlockEntity() { return b instanceof EntityBlock; }
	public VoxelShape getShape(BlockGetter l, BlockPos p) { return getShape(l, p, CollisionContext.empty()); }
	public VoxelShape getShape(BlockGetter l, BlockPos p, CollisionContext c) { return b.getShape(this, l, p, c); }
	public VoxelShape getCollisionShape(BlockGetter l, BlockPos p) { return getCollisionShape(l, p, CollisionContext.empty()); }
	public VoxelShape getCollisionShape(BlockGetter l, BlockPos p, CollisionContext c) { return b.getCollisionShape(this, l, p, c); }
	public boolean isFaceSturdy(BlockGetter l, BlockPos p, Direction d) { return BlockBehaviour.covers(b.getBlockSupportShape(this, l, p), d); }
	public boolean isCollisionShapeFullBlock(BlockGetter l, BlockPos p) { return BlockBehaviour.covers(getCollisionShape(l, p), null); }
	/**
	 * This stub counts every signal source as non-conducting. In Minecraft the test is a per-block
	 * Properties setting that defaults to the full-block collision check alone.
	 */
	public boolean isRedstoneConductor(BlockGetter l, BlockPos p) { return !isSignalSource() && isCollisionShapeFullBlock(l, p); }
	public boolean canBeReplaced(BlockPlaceContext c) { return b.canBeReplaced(this, c); }
	public boolean canBeReplaced() { return b.properties.replaceable; }
	public boolean canSurvive(LevelReader l, BlockPos p) { return b.canSurvive(this, l, p); }
	public BlockState rotate(Rotation r) { return b.rotate(this, r); }
	public BlockState rotate(LevelAccessor l, BlockPos p, Rotation r) { return b.rotate(this, l, p, r); }
	public BlockState mirror(Mirror m) { return b.mirror(this, m); }
	public boolean isSignalSource() { return b.isSignalSource(this); }
	public int getSignal(BlockGetter l, BlockPos p, Direction d) { return b.getSignal(this, l, p, d); }
	public int getDirectSignal(BlockGetter l, BlockPos p, Direction d) { return b.getDirectSignal(this, l, p, d); }
	public boolean hasAnalogOutputSignal() { return b.hasAnalogOutputSignal(this); }
	public int getAnalogOutputSignal(Level l, BlockPos p) { return b.getAnalogOutputSignal(this, l, p); }
	public InteractionResult useWithoutItem(Level l, Player pl, BlockHitResult h) { return b.useWithoutItem(this, l, h.getBlockPos(), pl, h); }
	public ItemInteractionResult useItemOn(ItemStack s, Level l, Player pl, InteractionHand hand, BlockHitResult h) { return b.useItemOn(s, this, l, h.getBlockPos(), pl, hand, h); }
	public MenuProvider getMenuProvider(Level l, BlockPos p) { return b.getMenuProvider(this, l, p); }
	public void tick(ServerLevel l, BlockPos p, RandomSource r) { b.tick(this, l, p, r); }
	public void onPlace(Level l, BlockPos p, BlockState o, boolean m) { b.onPlace(this, l, p, o, m); }
	public void onRemove(Level l, BlockPos p, BlockState n, boolean m) { b.onRemove(this, l, p, n, m); }
	public void handleNeighborChanged(Level l, BlockPos p, Block o, BlockPos f, boolean m) { b.neighborChanged(this, l, p, o, f, m); }
	public BlockState updateShape(Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return b.updateShape(this, d, n, l, p, np); }
	public void entityInside(Level l, BlockPos p, Entity e) { b.entityInside(this, l, p, e); }
	public List<ItemStack> getDrops(LootParams.Builder l) { return b.getDrops(this, l); }
	public FluidState getFluidState() { return b.getFluidState(this); }
	public boolean isPathfindable(PathComputationType t) { return b.isPathfindable(this, t); }
}
