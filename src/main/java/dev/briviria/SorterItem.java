/*
 * Builds the tooltip for a sorter item from its stored state. It reads the age mode from the
 * item's block state ADULTS property and the saved settings from custom data under
 * StockyardSettings, then adds the age line, the species name if known, and two fixed lines.
 */
package dev.briviria;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;

public final class SorterItem extends BlockItem {
    public SorterItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, lines, flag);
        // Missing block state data counts as not adults.
        boolean adults = Boolean.TRUE.equals(stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY).get(FunnelBlock.ADULTS));
        // A missing key gives an empty tag, so BothAges reads false and no species line appears.
        CompoundTag settings = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getCompound("StockyardSettings");
        // Both-ages wins over the ADULTS state, matching the block entity's ageMode.
        if (settings.getBoolean("BothAges")) {
            lines.add(Component.translatable("gui.cattle_funnel.both"));
        } else {
            lines.add(Component.translatable(adults ? "message.cattle_funnel.adults" : "message.cattle_funnel.babies"));
        }
        if (settings.contains("Species")) {
            ResourceLocation id = ResourceLocation.tryParse(settings.getString("Species"));
            // Unparsable or unregistered species ids add no line.
            if (id != null) BuiltInRegistries.ENTITY_TYPE.getOptional(id).ifPresent(type -> lines.add(type.getDescription()));
        }
        lines.add(Component.translatable("tooltip.cattle_funnel.attraction"));
        lines.add(Component.translatable("tooltip.cattle_funnel.mode"));
    }
}
