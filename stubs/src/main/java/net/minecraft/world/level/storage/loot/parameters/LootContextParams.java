// Stand-in for the host (see README).
package net.minecraft.world.level.storage.loot.parameters;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public class LootContextParams {
	public static final LootContextParam<Entity> THIS_ENTITY = new LootContextParam<>();
	public static final LootContextParam<Vec3> ORIGIN = new LootContextParam<>();
	public static final LootContextParam<BlockState> BLOCK_STATE = new LootContextParam<>();
	public static final LootContextParam<BlockEntity> BLOCK_ENTITY = new LootContextParam<>();
	public static final LootContextParam<ItemStack> TOOL = new LootContextParam<>();
}
