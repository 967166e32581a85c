// Stand-in for the host (see README).
package net.minecraft.world.level.block.state;
import java.io.*;
import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public abstract class BlockBehaviour {
	protected final Properties properties;
	protected final boolean hasCollision;
	protected BlockBehaviour(Properties p) { properties = p; hasCollision = p.hasCollision; }
	public Properties properties() { return properties; }
	public float defaultDestroyTime() { return properties.destroyTime; }
	public float getExplosionResistance() { return properties.explosionResistance; }
	protected abstract MapCodec<? extends Block> codec();
	protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> f) { return MapCodec.unit(() -> f.apply(Properties.of())); }
	protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult h) { return InteractionResult.PASS; }
	protected ItemInteractionResult useItemOn(ItemStack st, BlockState s, Level l, BlockPos p, Player pl, InteractionHand hand, BlockHitResult h) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
	protected void onPlace(BlockState s, Level l, BlockPos p, BlockState old, boolean m) {}
	protected void onRemove(BlockState s, Level l, BlockPos p, BlockState n, boolean m) { if (s.hasBlockEntity() && !n.is(s.getBlock())) l.removeBlockEntity(p); }
	protected void tick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
	protected void neighborChanged(BlockState s, Level l, BlockPos p, Block b, BlockPos from, boolean m) {}
	protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return s; }
	protected void entityInside(BlockState s, Level l, BlockPos p, Entity e) {}
	protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return hasCollision ? s.getShape(l, p) : Shapes.empty(); }
	protected VoxelShape getBlockSupportShape(BlockState s, BlockGetter l, BlockPos p) { return getCollisionShape(s, l, p, CollisionContext.empty()); }
	protected VoxelShape getOcclusionShape(BlockState s, BlockGetter l, BlockPos p) { return s.getShape(l, p); }
	protected boolean isPathfindable(BlockState s, PathComputationType t) { return t == PathComputationType.WATER ? s.getFluidState().is(Fluids.WATER) : !s.isCollisionShapeFullBlock(null, BlockPos.ZERO); }
	protected BlockState rotate(BlockState s, Rotation r) { return s; }
	protected BlockState mirror(BlockState s, Mirror m) { return s; }
	protected boolean isSignalSource(BlockState s) { return false; }
	protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 0; }
	protected int getDirectSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 0; }
	protected boolean hasAnalogOutputSignal(BlockState s) { return false; }
	protected int getAnalogOutputSignal(BlockState s, Level l, BlockPos p) { return 0; }
	protected MenuProvider getMenuProvider(BlockState s, Level l, BlockPos p) { return null; }
	protected boolean canSurvive(BlockState s, LevelReader l, BlockPos p) { return true; }
	protected boolean canBeReplaced(BlockState s, BlockPlaceContext c) { return s.canBeReplaced() && (c.getItemInHand().isEmpty() || !c.getItemInHand().is(((Block) this).asItem())); }
	protected FluidState getFluidState(BlockState s) { return Fluids.EMPTY.defaultFluidState(); }
	/**
	 * This stub reads the block's loot table JSON from the classpath and ignores the LootParams.
	 * It keeps only entries whose type ends in "item", skips conditions, and applies only
	 * set_count (which must be a plain integer) and copy_state. Minecraft evaluates the loaded
	 * loot table with its conditions, functions and random rolls.
	 */
	protected List<ItemStack> getDrops(BlockState s, LootParams.Builder b) {
		List<ItemStack> out = new ArrayList<>();
		var id = BuiltInRegistries.BLOCK.getKey((Block) this);
		var in = id == null ? null : Block.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json");
		if (in != null) try (var r = new InputStreamReader(in)) {
			for (var pool : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("pools")) for (var e : pool.getAsJsonObject().getAsJsonArray("entries")) {
				var o = e.getAsJsonObject();
				if (!o.get("type").getAsString().endsWith("item")) continue;
				var st = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(o.get("name").getAsString())));
				if (o.has("functions")) for (var f : o.getAsJsonArray("functions")) {
					var fo = f.getAsJsonObject(); var fn = fo.get("function").getAsString();
					if (fn.endsWith("set_count")) st.setCount(fo.get("count").getAsInt());
					if (fn.endsWith("copy_state")) for (var n : fo.getAsJsonArray("properties")) {
						var p = s.getBlock().getStateDefinition().getProperty(n.getAsString());
						if (p != null) st.set(DataComponents.BLOCK_STATE, st.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY).with(p, s));
					}
				}
				out.add(st);
			}
		} catch (IOException x) { throw new UncheckedIOException(x); }
		return out;
	}
	static boolean covers(VoxelShape v, Direction d) {
		var bs = v.toAabbs(); var ax = Direction.Axis.values(); double[][] c = new double[3][];
		for (int i = 0; i < 3; i++) {
			var a = ax[i]; int k = d != null && d.getAxis() == a ? d.getAxisDirection().getStep() : 0; double lo = k > 0 ? .9999 : 0, hi = k < 0 ? 1e-4 : 1;
			var t = new TreeSet<>(List.of(lo, hi));
			for (var b : bs) for (double x : new double[]{b.min(a), b.max(a)}) if (x > lo && x < hi) t.add(x);
			c[i] = t.stream().mapToDouble(x -> x).toArray();
		}
		for (int x = 1; x < c[0].length; x++) for (int y = 1; y < c[1].length; y++) for (int z = 1; z < c[2].length; z++) {
			var m = new double[]{(c[0][x - 1] + c[0][x]) / 2, (c[1][y - 1] + c[1][y]) / 2, (c[2][z - 1] + c[2][z]) / 2};
			if (bs.stream().noneMatch(b -> { for (int i = 0; i < 3; i++) if (m[i] < b.min(ax[i]) || m[i] > b.max(ax[i])) return false; return true; })) return false;
		}
		return true;
	}
	public static class Properties implements Cloneable {
		float destroyTime, explosionResistance;
		boolean hasCollision = true, replaceable;
		public static Properties of() { return new Properties(); }
		public static Properties ofFullCopy(BlockBehaviour b) { try { return (Properties) b.properties.clone(); } catch (Exception e) { throw new RuntimeException(e); } }
		/**
		 * Here mapColor, sound, noOcclusion and dynamicShape only return this and change nothing,
		 * unlike Minecraft, which records each setting.
		 */
		public Properties mapColor(MapColor c) { return this; }
		public Properties sound(SoundType s) { return this; }
		public Properties strength(float f) { return strength(f, f); }
		public Properties strength(float d, float r) { destroyTime = d; explosionResistance = Math.max(0, r); return this; }
		public Properties instabreak() { return strength(0); }
		public Properties noOcclusion() { return this; }
		public Properties noCollission() { hasCollision = false; return this; }
		public Properties dynamicShape() { return this; }
		public Properties replaceable() { replaceable = true; return this; }
	}
}
