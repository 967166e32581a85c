// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_KNOWN_SHAPE = 16, UPDATE_SUPPRESS_DROPS = 32, UPDATE_MOVE_BY_PISTON = 64, UPDATE_ALL = 3;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	public Block(Properties p) {
		super(p);
		var b = new StateDefinition.Builder<Block, BlockState>(this);
		createBlockStateDefinition(b);
		stateDefinition = b.create(Block::defaultBlockState, BlockState::new);
		registerDefaultState(stateDefinition.any());
	}
	protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {}
	protected final void registerDefaultState(BlockState s) { defaultBlockState = s; }
	public final BlockState defaultBlockState() { return defaultBlockState; }
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
	public BlockState getStateForPlacement(BlockPlaceContext c) { return defaultBlockState(); }
	public void setPlacedBy(Level l, BlockPos p, BlockState s, LivingEntity e, ItemStack st) {}
	public void stepOn(Level l, BlockPos p, BlockState s, Entity e) {}
	/**
	 * Returns the state with no side effects; Minecraft also spawns break particles, angers
	 * piglins near guarded blocks and emits a game event.
	 */
	public BlockState playerWillDestroy(Level l, BlockPos p, BlockState s, Player pl) { return s; }
	/**
	 * This tests the class only; Minecraft uses the fence and wall tags and also counts fence
	 * gates.
	 */
	public boolean collisionExtendsVertically(BlockState s, BlockGetter l, BlockPos p, Entity e) { return this instanceof FenceBlock || this instanceof WallBlock; }
	public BlockState rotate(BlockState s, LevelAccessor l, BlockPos p, Rotation r) { return s.rotate(r); }
	public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
	public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
	public String getDescriptionId() { var id = BuiltInRegistries.BLOCK.getKey(this); return "block." + id.getNamespace() + "." + id.getPath(); }
	public static List<ItemStack> getDrops(BlockState s, ServerLevel l, BlockPos p, BlockEntity be, Entity e, ItemStack tool) {
		return s.getDrops(new LootParams.Builder(l).withParameter(ORIGIN, Vec3.atCenterOf(p)).withParameter(TOOL, tool).withParameter(BLOCK_STATE, s).withOptionalParameter(THIS_ENTITY, e).withOptionalParameter(BLOCK_ENTITY, be));
	}
	/**
	 * Minecraft also calls the state's spawnAfterBreak after dropping; this stub does not.
	 */
	public static void dropResources(BlockState s, Level l, BlockPos p, BlockEntity be, Entity e, ItemStack tool) { if (l instanceof ServerLevel sl) getDrops(s, sl, p, be, e, tool).forEach(st -> popResource(l, p, st)); }
	public static void popResource(Level l, BlockPos p, ItemStack st) {
		// Drops land at the exact block centre with no random offset and no doTileDrops game-rule
		// check, unlike Minecraft.
		if (l.isClientSide || st.isEmpty()) return;
		var i = new ItemEntity(l, p.getX() + .5, p.getY() + .5, p.getZ() + .5, st);
		i.setDefaultPickUpDelay(); l.addFreshEntity(i);
	}
}
