// Stand-in for the host (see README).
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraft.world.ticks.*;
import net.neoforged.neoforge.capabilities.*;
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether");
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	public record Sound(Player player, Vec3 pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public final List<Sound> sounds = new ArrayList<>();
	protected final Map<Long, LevelChunk> chunks = new HashMap<>();
	protected final Set<Long> unloaded = new HashSet<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final LevelTicks<Block> blockTicks = new LevelTicks<>();
	protected long gameTime, dayTime;
	private ResourceKey<Level> dim;
	private MinecraftServer server;
	private WorldBorder border = new WorldBorder();
	private GameRules rules = new GameRules();
	private DamageSources damage = new DamageSources(registryAccess());
	protected Level(ResourceKey<Level> d, boolean c, MinecraftServer s) { dim = d; isClientSide = c; server = s; }
	private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id)); }
	public boolean isClientSide() { return isClientSide; }
	public ResourceKey<Level> dimension() { return dim; }
	public MinecraftServer getServer() { return server; }
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public DamageSources damageSources() { return damage; }
	public GameRules getGameRules() { return rules; }
	public WorldBorder getWorldBorder() { return border; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long t) { dayTime = t; }
	public boolean mayInteract(Player p, BlockPos q) { return true; }
	public LevelChunk getChunk(int x, int z) { return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(this, new ChunkPos(x, z))); }
	public LevelChunk getChunkAt(BlockPos p) { return getChunk(p.getX() >> 4, p.getZ() >> 4); }
	private static long ck(BlockPos p) { return ChunkPos.asLong(p.getX() >> 4, p.getZ() >> 4); }
	public boolean hasChunkAt(BlockPos p) { return !unloaded.contains(ck(p)); }
	/**
	 * Positions outside the build height read as plain air here, whereas Minecraft returns void
	 * air.
	 */
	public BlockState getBlockState(BlockPos p) { var c = isOutsideBuildHeight(p) ? null : chunks.get(ck(p)); return c == null ? Blocks.AIR.defaultBlockState() : c.getBlockState(p); }
	public FluidState getFluidState(BlockPos p) { return getBlockState(p).getFluidState(); }
	public BlockEntity getBlockEntity(BlockPos p) { var c = chunks.get(ck(p)); return c == null ? null : c.getBlockEntity(p); }
	public void setBlockEntity(BlockEntity e) {
		var p = e.getBlockPos();
		if (!getBlockState(p).hasBlockEntity()) return;
		e.setLevel(this); e.clearRemoved();
		var o = getChunkAt(p).getBlockEntities().put(p, e);
		if (o != null && o != e) o.setRemoved();
	}
	public void removeBlockEntity(BlockPos p) { var e = getChunkAt(p).getBlockEntities().remove(p); if (e != null) e.setRemoved(); }
	public boolean setBlockAndUpdate(BlockPos p, BlockState s) { return setBlock(p, s, 3); }
	public boolean removeBlock(BlockPos p, boolean m) { return setBlock(p, getFluidState(p).createLegacyBlock(), m ? 67 : 3); }
	public boolean destroyBlock(BlockPos p, boolean d) { return destroyBlock(p, d, null); }
	public boolean destroyBlock(BlockPos p, boolean d, Entity e) { return destroyBlock(p, d, e, 512); }
	/**
	 * This only drops items and replaces the block; Minecraft also plays the break effect and
	 * emits a block-destroy game event.
	 */
	public boolean destroyBlock(BlockPos p, boolean d, Entity e, int r) {
		var s = getBlockState(p);
		if (s.isAir()) return false;
		if (d) Block.dropResources(s, this, p, getBlockEntity(p), e, ItemStack.EMPTY);
		return setBlock(p, getFluidState(p).createLegacyBlock(), 3, r);
	}
	/**
	 * Flag 2 does nothing here and no light is updated; Minecraft also sends the change to clients
	 * and runs indirect neighbour-shape updates, which this stub skips.
	 */
	public boolean setBlock(BlockPos p, BlockState s, int f, int r) {
		if (isOutsideBuildHeight(p)) return false;
		boolean m = (f & 64) != 0;
		var o = getChunkAt(p).setBlockState(p, s, m);
		if (o == s) return false;
		o.onRemove(this, p, s, m);
		if (!s.is(o.getBlock()) || !s.hasBlockEntity()) removeBlockEntity(p);
		if (getBlockState(p) != s) return true;
		s.onPlace(this, p, o, m);
		if (s.getBlock() instanceof EntityBlock b && getBlockState(p) == s) {
			var e = getBlockEntity(p);
			if (e == null) { e = b.newBlockEntity(p, s); if (e != null) setBlockEntity(e); } else e.setBlockState(s);
		}
		if ((f & 1) != 0) { updateNeighborsAt(p, o.getBlock()); if (s.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(p, s.getBlock()); }
		if ((f & 16) == 0 && r > 0) for (var d : Direction.values()) {
			var q = p.relative(d);
			BlockState n = getBlockState(q), u = n.updateShape(d.getOpposite(), s, this, q, p);
			if (u == n) continue;
			if (u.isAir()) destroyBlock(q, true, null, r - 1); else setBlock(q, u, f & ~33, r - 1);
		}
		return true;
	}
	/**
	 * Neighbours are visited in enum order (down, up, north, south, west, east), while Minecraft
	 * updates west, east, down, up, north, south, so order-sensitive redstone can behave
	 * differently.
	 */
	public void updateNeighborsAt(BlockPos p, Block b) { for (var d : Direction.values()) neighborChanged(p.relative(d), b, p); }
	public void neighborChanged(BlockPos p, Block b, BlockPos f) { getBlockState(p).handleNeighborChanged(this, p, b, f, false); }
	/**
	 * Only the four horizontal neighbours are told; Minecraft also reaches through a solid
	 * neighbour to the block beyond it.
	 */
	public void updateNeighbourForOutputSignal(BlockPos p, Block b) { for (var d : Direction.Plane.HORIZONTAL) neighborChanged(p.relative(d), b, p); }
	public void sendBlockUpdated(BlockPos p, BlockState o, BlockState s, int f) {}
	public int getDirectSignal(BlockPos p, Direction d) { return getBlockState(p).getDirectSignal(this, p, d); }
	public int getSignal(BlockPos p, Direction d) {
		var s = getBlockState(p); int i = s.getSignal(this, p, d);
		if (s.isRedstoneConductor(this, p)) for (var e : Direction.values()) i = Math.max(i, getDirectSignal(p.relative(e), e));
		return i;
	}
	public int getBestNeighborSignal(BlockPos p) { int m = 0; for (var d : Direction.values()) m = Math.max(m, getSignal(p.relative(d), d)); return m; }
	public boolean hasNeighborSignal(BlockPos p) { return getBestNeighborSignal(p) > 0; }
	public void scheduleTick(BlockPos p, Block b, int d) { if (hasChunkAt(p)) blockTicks.schedule(p.immutable(), b, gameTime + d); }
	public LevelTicks<Block> getBlockTicks() { return blockTicks; }
	/**
	 * Always returns true, even for an entity already in the list; Minecraft's server level
	 * returns false for a removed entity or a duplicate UUID.
	 */
	public boolean addFreshEntity(Entity e) { if (!entities.contains(e)) entities.add(e); return true; }
	public List<Entity> getAllEntities() { return List.copyOf(entities); }
	public Entity getEntity(int i) { return entities.stream().filter(e -> e.getId() == i).findFirst().orElse(null); }
	public List<Entity> getEntities(Entity x, AABB b, Predicate<? super Entity> p) { return getEntitiesOfClass(Entity.class, b, e -> e != x && p.test(e)); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b) { return getEntitiesOfClass(c, b, e -> true); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b, Predicate<? super T> p) { return new ArrayList<>(entities.stream().filter(e -> !e.isRemoved() && c.isInstance(e) && hasChunkAt(e.blockPosition()) && e.getBoundingBox().intersects(b)).map(c::cast).filter(p).toList()); }
	public Iterable<VoxelShape> getBlockCollisions(Entity e, AABB b) {
		List<VoxelShape> out = new ArrayList<>();
		var c = e == null ? CollisionContext.empty() : CollisionContext.of(e);
		int y0 = f(b.minY) - 2;
		for (int x = f(b.minX); x <= f(b.maxX + 2e-7); x++) for (int z = f(b.minZ); z <= f(b.maxZ + 2e-7); z++) for (int y = y0; y <= f(b.maxY + 2e-7); y++) {
			var p = new BlockPos(x, y, z); var s = getBlockState(p);
			if (y < y0 + 2 && !s.getBlock().collisionExtendsVertically(s, this, p, e)) continue;
			var v = s.getCollisionShape(this, p, c);
			if (!v.isEmpty() && (v = v.move(x, y, z)).toAabbs().stream().anyMatch(b::intersects)) out.add(v);
		}
		return out;
	}
	private static int f(double d) { return (int) Math.floor(d - 1e-7); }
	/**
	 * Only block shapes are checked; Minecraft also fails on hard entity collisions and the world
	 * border.
	 */
	public boolean noCollision(Entity e, AABB b) { return !getBlockCollisions(e, b).iterator().hasNext(); }
	public boolean noCollision(AABB b) { return noCollision(null, b); }
	/**
	 * The call is only recorded in sounds, and nothing is played or sent.
	 */
	public void playSound(Player p, BlockPos q, SoundEvent s, SoundSource c, float v, float t) { sounds.add(new Sound(p, Vec3.atCenterOf(q), s, c, v, t)); }
	/**
	 * Empty, so no game-event listener hears anything, unlike in Minecraft.
	 */
	public void gameEvent(Holder<GameEvent> g, BlockPos p, GameEvent.Context c) {}
	public <T, C> T getCapability(BlockCapability<T, C> b, BlockPos p, C c) { return b.getCapability(this, p, null, null, c); }
}
