// Stand-in for the host (see README).
package net.minecraft.world.item;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
public class BlockItem extends Item {
	final Block block; public BlockItem(Block b, Properties p) { super(p); block = b; BY_BLOCK.put(b, this); } public Block getBlock() { return block; }
	public String getDescriptionId() { return block.getDescriptionId(); }
	public InteractionResult useOn(UseOnContext c) { return place(new BlockPlaceContext(c)); }
	public InteractionResult place(BlockPlaceContext c) {
		var l = c.getLevel(); var p = c.getClickedPos(); var s = c.getItemInHand(); var st = c.canPlace() ? block.getStateForPlacement(c) : null;
		if (st == null || !st.canSurvive(l, p) || !l.setBlock(p, s.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY).apply(st), 11)) return InteractionResult.FAIL;
		st = l.getBlockState(p);
		if (st.is(block)) {
			var d = s.get(DataComponents.BLOCK_ENTITY_DATA); var be = l.getBlockEntity(p);
			if (d != null && be != null && !l.isClientSide) { var t = d.copyTag(); if (!t.contains("id") || t.getString("id").equals(net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()) + "")) { be.loadWithComponents(t, l.registryAccess()); be.setChanged(); } }
			block.setPlacedBy(l, p, st, c.getPlayer(), s);
		}
		// This always takes one item, where the game leaves creative-mode stacks whole, and no
		// place sound is played.
		s.shrink(1); return InteractionResult.sidedSuccess(l.isClientSide);
	}
}
