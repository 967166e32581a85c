// Stand-in for the host (see README).
package net.neoforged.neoforge.common;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public interface IShearable {
	default boolean isShearable(Player p, ItemStack s, Level l, BlockPos pos) { return true; }
	default List<ItemStack> onSheared(Player p, ItemStack s, Level l, BlockPos pos) { return List.of(); }
}
