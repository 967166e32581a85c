// Stand-in for the host (see README).
package net.neoforged.neoforge.event;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class BuildCreativeModeTabContentsEvent extends net.neoforged.bus.api.Event implements CreativeModeTab.Output {
	final CreativeModeTab tab; final ResourceKey<CreativeModeTab> key;
	public BuildCreativeModeTabContentsEvent(CreativeModeTab t, ResourceKey<CreativeModeTab> k) { tab = t; key = k; }
	/**
	 * Fills only the display list, not NeoForge's search-tab entries.
	 */
	public ResourceKey<CreativeModeTab> getTabKey() { return key; } public void accept(ItemStack s) { tab.getDisplayItems().add(s); }
}
