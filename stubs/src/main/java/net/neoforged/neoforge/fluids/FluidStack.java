// Stand-in for the host (see README).
package net.neoforged.neoforge.fluids;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.material.*;
import static net.minecraft.core.registries.BuiltInRegistries.FLUID;
public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(null, 0); final Fluid fluid; int amount;
	public FluidStack(Fluid f, int n) { fluid = f; amount = n; }
	public boolean isEmpty() { return fluid == null || fluid == Fluids.EMPTY || amount <= 0; }
	public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; } public boolean is(Fluid f) { return getFluid() == f; }
	public int getAmount() { return isEmpty() ? 0 : amount; } public void grow(int n) { amount += n; } public void shrink(int n) { amount -= n; }
	public FluidStack copy() { return copyWithAmount(amount); }
	public FluidStack copyWithAmount(int n) { return isEmpty() ? EMPTY : new FluidStack(fluid, n); }
	/**
	 * Writes id and amount even when empty; NeoForge also saves components and throws on an empty
	 * stack.
	 */
	public Tag save(HolderLookup.Provider r) { var t = new CompoundTag(); t.putString("id", FLUID.getKey(getFluid()).toString()); t.putInt("amount", getAmount()); return t; }
	public static FluidStack parseOptional(HolderLookup.Provider r, CompoundTag t) { var f = FLUID.get(net.minecraft.resources.ResourceLocation.tryParse(t.getString("id"))); return f == null ? EMPTY : new FluidStack(f, t.getInt("amount")); }
}
