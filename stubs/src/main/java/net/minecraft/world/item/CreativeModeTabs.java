// Stand-in for the host (see README).
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = ResourceKey.create(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("functional_blocks"));
	/**
	 * Only this one tab exists here, and it is registered on the first call.
	 */
	public static CreativeModeTab bootstrap(Registry<CreativeModeTab> r) { var t = r.get(FUNCTIONAL_BLOCKS.location()); return t != null ? t : r.register(FUNCTIONAL_BLOCKS.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup.functional")).build()); }
}
