// Stand-in for the host (see README).
package net.neoforged.neoforge.fluids.capability.templates;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.*;
/**
 * Implements neither IFluidHandler nor IFluidTank, unlike NeoForge's FluidTank.
 */
public class FluidTank {
	protected Predicate<FluidStack> validator; protected FluidStack fluid = FluidStack.EMPTY; protected int capacity;
	public FluidTank(int c) { this(c, e -> true); } public FluidTank(int c, Predicate<FluidStack> v) { capacity = c; validator = v; }
	public FluidStack getFluid() { return fluid; } public int getFluidAmount() { return fluid.getAmount(); }
	public FluidTank readFromNBT(HolderLookup.Provider r, CompoundTag t) { fluid = FluidStack.parseOptional(r, t.getCompound("Fluid")); return this; }
	public CompoundTag writeToNBT(HolderLookup.Provider r, CompoundTag t) { if (!fluid.isEmpty()) t.put("Fluid", fluid.save(r)); return t; }
	public int fill(FluidStack s, FluidAction a) {
		// Matches by fluid only; NeoForge also requires equal data components.
		if (s.isEmpty() || !validator.test(s) || !fluid.isEmpty() && !fluid.is(s.getFluid())) return 0;
		int n = Math.min(capacity - fluid.getAmount(), s.getAmount());
		if (a.execute() && n > 0) { if (fluid.isEmpty()) fluid = s.copyWithAmount(n); else fluid.grow(n); onContentsChanged(); }
		return n;
	}
	public FluidStack drain(FluidStack s, FluidAction a) { return s.isEmpty() || !s.is(fluid.getFluid()) ? FluidStack.EMPTY : drain(s.getAmount(), a); }
	public FluidStack drain(int n, FluidAction a) { n = Math.min(fluid.getAmount(), n); var o = fluid.copyWithAmount(n); if (a.execute() && n > 0) { fluid.shrink(n); onContentsChanged(); } return o; }
	protected void onContentsChanged() {}
}
