// Stand-in for the host (see README).
package net.neoforged.neoforge.fluids.capability;
import net.neoforged.neoforge.fluids.*;
public interface IFluidHandler {
	/**
	 * FluidAction lacks NeoForge's simulate() check.
	 */
	enum FluidAction { EXECUTE, SIMULATE; public boolean execute() { return this == EXECUTE; } } int getTanks(); FluidStack getFluidInTank(int t);
	int getTankCapacity(int t); boolean isFluidValid(int t, FluidStack s); int fill(FluidStack s, FluidAction a);
	FluidStack drain(FluidStack s, FluidAction a); FluidStack drain(int n, FluidAction a);
}
