// Stand-in for the host (see README).
package net.minecraft.world.level.material;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public record FluidState(Fluid getType) {
	public boolean isEmpty() { return getType == Fluids.EMPTY; }
	public boolean is(Fluid f) { return getType == f; }
	public BlockState createLegacyBlock() { return (getType == Fluids.WATER ? Blocks.WATER : Blocks.AIR).defaultBlockState(); }
}
