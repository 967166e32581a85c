/*
 * Block item for every machine kind. After the default tooltip it shows a milk reading, but only
 * when the stack's block entity data holds a MilkTank compound, as a milker dropped with milk
 * does. The amount comes from loading that compound into a throwaway FluidTank of the tank's
 * capacity.
 */
package dev.briviria;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/** A machine's item; a milker dropped with milk shows the stored amount. */
public final class MachineItem extends BlockItem {
    public MachineItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, lines, flag);
        var data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        // Stacks without block entity data, or whose data has no tank, show only the default
        // lines.
        if (data != null && data.copyTag().contains("MilkTank")) {
            FluidTank tank = new FluidTank(LivestockMachineBlockEntity.TANK_CAPACITY);
            tank.readFromNBT(context.registries(), data.copyTag().getCompound("MilkTank"));
            // Shown as the stored amount over TANK_CAPACITY, in millibuckets.
            lines.add(Component.literal(tank.getFluidAmount() + " / " + LivestockMachineBlockEntity.TANK_CAPACITY + " mB"));
        }
    }
}
