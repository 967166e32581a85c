// Stand-in for the host (see README).
package net.minecraft.world.level.block;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public class Blocks {
	public static final Block AIR = reg("air", new Block(Properties.of().noCollission().replaceable()) {
		protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.empty(); }
	});
	public static final Block STONE = reg("stone", p(1.5F)), GRASS_BLOCK = reg("grass_block", p(.6F)), DIRT = reg("dirt", p(.5F)), COBBLESTONE = reg("cobblestone", p(2)),
			OAK_PLANKS = w("oak"), SPRUCE_PLANKS = w("spruce"), BIRCH_PLANKS = w("birch"), JUNGLE_PLANKS = w("jungle"), ACACIA_PLANKS = w("acacia"), DARK_OAK_PLANKS = w("dark_oak"),
			MANGROVE_PLANKS = w("mangrove"), CHERRY_PLANKS = w("cherry"), BAMBOO_PLANKS = w("bamboo"), CRIMSON_PLANKS = w("crimson"), WARPED_PLANKS = w("warped"),
			GLASS = reg("glass", p(.3F)), GOLD_BLOCK = reg("gold_block", p(3)), IRON_BLOCK = reg("iron_block", p(5)), COPPER_BLOCK = reg("copper_block", p(3)), BRICKS = reg("bricks", p(2)),
			SANDSTONE = reg("sandstone", p(.8F)), STONE_BRICKS = reg("stone_bricks", p(1.5F)), DEEPSLATE_BRICKS = reg("deepslate_bricks", p(3.5F)), NETHER_BRICKS = reg("nether_bricks", p(2)),
			QUARTZ_BLOCK = reg("quartz_block", p(.8F)), HAY_BLOCK = reg("hay_block", p(.5F)), CACTUS = reg("cactus", p(.4F)),
			REDSTONE_BLOCK = reg("redstone_block", new Block(Properties.of().strength(5, 6)) {
				protected boolean isSignalSource(BlockState s) { return true; }
				protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 15; }
			}),
			OAK_FENCE = reg("oak_fence", new FenceBlock(Properties.ofFullCopy(OAK_PLANKS))), FARMLAND = reg("farmland", new FarmBlock(Properties.of().strength(.6F))),
			WHEAT = crop("wheat", () -> Items.WHEAT_SEEDS), CARROTS = crop("carrots", () -> Items.CARROT), POTATOES = crop("potatoes", () -> Items.POTATO), BEETROOTS = crop("beetroots", () -> Items.BEETROOT_SEEDS),
			WATER = reg("water", new Block(Properties.of().noCollission().replaceable().strength(100)) {
				protected FluidState getFluidState(BlockState s) { return Fluids.WATER.defaultFluidState(); }
			}),
			FIRE = reg("fire", new FireBlock(Properties.of().noCollission().replaceable().instabreak()));
	static {
		var f = (FireBlock) FIRE;
		for (var b : new Block[]{OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS, MANGROVE_PLANKS, CHERRY_PLANKS, BAMBOO_PLANKS, OAK_FENCE}) f.setFlammable(b, 5, 20);
		f.setFlammable(HAY_BLOCK, 60, 20);
	}
	private static Block reg(String id, Block b) { return Registry.register(BuiltInRegistries.BLOCK, id, b); }
	/**
	 * Resistance is always 6 here; in Minecraft, glass, dirt, hay, cactus, sandstone and quartz
	 * resist only as much as their hardness.
	 */
	private static Block p(float s) { return new Block(Properties.of().strength(s, 6)); }
	private static Block w(String id) { return reg(id + "_planks", new Block(Properties.of().strength(2, 3))); }
	/**
	 * These crops lack random ticks, so unlike in Minecraft they never grow by themselves.
	 */
	private static Block crop(String id, Supplier<Item> seed) { return reg(id, new CropBlock(Properties.of().noCollission().instabreak()) { protected ItemLike getBaseSeedId() { return seed.get(); } }); }
}
