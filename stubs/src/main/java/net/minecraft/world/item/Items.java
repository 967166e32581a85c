// Stand-in for the host (see README).
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
public class Items {
	/**
	 * Food items carry no food properties and white wool is a plain item with no block here,
	 * unlike the game.
	 */
	public static final Item AIR = i("air"), SHEARS = r("shears", new Item(p().durability(238))), BUCKET = r("bucket", new Item(p().stacksTo(16))), MILK_BUCKET = r("milk_bucket", new Item(p().stacksTo(1))), WHEAT_SEEDS = s("wheat_seeds", Blocks.WHEAT), WHEAT = i("wheat"), CARROT = s("carrot", Blocks.CARROTS), POTATO = s("potato", Blocks.POTATOES), BEETROOT = i("beetroot"), BEETROOT_SEEDS = s("beetroot_seeds", Blocks.BEETROOTS), BREAD = i("bread"), APPLE = i("apple"), GOLDEN_CARROT = i("golden_carrot"), GOLDEN_APPLE = i("golden_apple"), ENCHANTED_GOLDEN_APPLE = i("enchanted_golden_apple"), HAY_BLOCK = b(Blocks.HAY_BLOCK), CACTUS = b(Blocks.CACTUS), SUGAR = i("sugar"), WHITE_WOOL = i("white_wool"), LEATHER = i("leather"), BEEF = i("beef"), MUTTON = i("mutton"), PORKCHOP = i("porkchop"), CHICKEN = i("chicken"), FEATHER = i("feather"), BONE = i("bone");
	static { CreativeModeTabs.bootstrap(CREATIVE_MODE_TAB); } static Item.Properties p() { return new Item.Properties(); }
	static Item r(String id, Item i) { return net.minecraft.core.Registry.register(ITEM, id, i); }
	static Item i(String id) { return r(id, new Item(p())); } static Item b(Block b) { return r(BLOCK.getKey(b).getPath(), new BlockItem(b, p())); }
	static Item s(String id, Block b) { return r(id, new BlockItem(b, p()) { public String getDescriptionId() { return getOrCreateDescriptionId(); } }); }
}
