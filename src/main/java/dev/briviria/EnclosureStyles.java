/*
 * Lists the materials that BriviRia turns into enclosure fence and wall pairs. Each entry's id
 * names the blocks, material supplies their copied properties, wood picks strength 2 over 3.5, and
 * flammable decides whether common setup makes them burn.
 */
package dev.briviria;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The themed cattle-pen material sets. Each style registers a fence + wall (see
 * {@link BriviRia#ENCLOSURES}).
 */
public final class EnclosureStyles {
    /**
     * Holds only constants, so it is never instantiated.
     */
    private EnclosureStyles() {}

    /** {@code material} is copied for the block properties; {@code wood} styles get strength 2.0
     * instead of 3.5; {@code flammable} styles are made burnable during common setup. The dye
     * colours use iron as material. */
    public record Style(String id, Block material, boolean wood, boolean flammable) {}

    /**
     * Thirty-six styles, giving 72 blocks and 72 items; order sets both registration order and tab
     * order. Ids must be unique, as each becomes part of two registry names. The sixteen colour
     * styles share iron as material and differ only by id.
     */
    public static final List<Style> ALL = List.of(
            new Style("oak", Blocks.OAK_PLANKS, true, true),
            new Style("spruce", Blocks.SPRUCE_PLANKS, true, true),
            new Style("birch", Blocks.BIRCH_PLANKS, true, true),
            new Style("jungle", Blocks.JUNGLE_PLANKS, true, true),
            new Style("acacia", Blocks.ACACIA_PLANKS, true, true),
            new Style("dark_oak", Blocks.DARK_OAK_PLANKS, true, true),
            new Style("mangrove", Blocks.MANGROVE_PLANKS, true, true),
            new Style("cherry", Blocks.CHERRY_PLANKS, true, true),
            new Style("bamboo", Blocks.BAMBOO_PLANKS, true, true),
            new Style("crimson", Blocks.CRIMSON_PLANKS, true, false),
            new Style("warped", Blocks.WARPED_PLANKS, true, false),
            new Style("copper", Blocks.COPPER_BLOCK, false, false),
            new Style("gold", Blocks.GOLD_BLOCK, false, false),
            new Style("cobblestone", Blocks.COBBLESTONE, false, false),
            new Style("stone_brick", Blocks.STONE_BRICKS, false, false),
            new Style("deepslate_brick", Blocks.DEEPSLATE_BRICKS, false, false),
            new Style("brick", Blocks.BRICKS, false, false),
            new Style("sandstone", Blocks.SANDSTONE, false, false),
            new Style("nether_brick", Blocks.NETHER_BRICKS, false, false),
            new Style("quartz", Blocks.QUARTZ_BLOCK, false, false),
            new Style("white", Blocks.IRON_BLOCK, false, false),
            new Style("orange", Blocks.IRON_BLOCK, false, false),
            new Style("magenta", Blocks.IRON_BLOCK, false, false),
            new Style("light_blue", Blocks.IRON_BLOCK, false, false),
            new Style("yellow", Blocks.IRON_BLOCK, false, false),
            new Style("lime", Blocks.IRON_BLOCK, false, false),
            new Style("pink", Blocks.IRON_BLOCK, false, false),
            new Style("gray", Blocks.IRON_BLOCK, false, false),
            new Style("light_gray", Blocks.IRON_BLOCK, false, false),
            new Style("cyan", Blocks.IRON_BLOCK, false, false),
            new Style("purple", Blocks.IRON_BLOCK, false, false),
            new Style("blue", Blocks.IRON_BLOCK, false, false),
            new Style("brown", Blocks.IRON_BLOCK, false, false),
            new Style("green", Blocks.IRON_BLOCK, false, false),
            new Style("red", Blocks.IRON_BLOCK, false, false),
            new Style("black", Blocks.IRON_BLOCK, false, false));
}
