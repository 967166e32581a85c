// Stand-in for the host (see README).
package net.minecraft.world.level.material;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
public class Fluids {
	public static final Fluid EMPTY = reg("empty"), WATER = reg("water");
	private static Fluid reg(String id) { return Registry.register(BuiltInRegistries.FLUID, id, new Fluid() {}); }
}
