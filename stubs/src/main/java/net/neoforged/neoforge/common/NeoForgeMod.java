// Stand-in for the host (see README).
package net.neoforged.neoforge.common;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.registries.*;
public class NeoForgeMod {
	static boolean milk;
	public static final DeferredHolder<Fluid, Fluid> MILK = DeferredHolder.create(Registries.FLUID, net.minecraft.resources.ResourceLocation.withDefaultNamespace("milk"));
	public static void enableMilkFluid() { milk = true; }
	/**
	 * Registers a behaviourless Fluid, where NeoForge registers a milk source fluid.
	 */
	public static void attach(net.neoforged.bus.api.IEventBus b) { b.addListener(RegisterEvent.class, e -> { if (milk && !MILK.isBound()) e.register(Registries.FLUID, MILK.getId(), () -> new Fluid() {}); }); }
}
