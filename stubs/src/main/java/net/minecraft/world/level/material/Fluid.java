// Stand-in for the host (see README).
package net.minecraft.world.level.material;
public abstract class Fluid {
	private final FluidState state = new FluidState(this);
	public FluidState defaultFluidState() { return state; }
}
