// Stand-in for the host (see README).
package net.minecraft.world.item.context;
import net.minecraft.core.*;
public class BlockPlaceContext extends UseOnContext {
	protected boolean replaceClicked;
	public BlockPlaceContext(UseOnContext c) { super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); replaceClicked = getLevel().getBlockState(super.getClickedPos()).canBeReplaced(this); }
	public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }
	public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
	public boolean replacingClickedOnBlock() { return replaceClicked; }
}
