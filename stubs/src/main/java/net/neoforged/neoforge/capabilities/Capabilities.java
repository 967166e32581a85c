// Stand-in for the host (see README).
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.items.*;
/**
 * Only these two block capabilities exist in this stub, unlike NeoForge, which defines many more.
 */
public final class Capabilities {
	public static final class ItemHandler { public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(); }
	public static final class FluidHandler { public static final BlockCapability<IFluidHandler, Direction> BLOCK = new BlockCapability<>(); }
}
