// Stand-in for the host (see README).
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.*;
public class CreativeModeTab {
	Component title = Component.empty(); DisplayItemsGenerator gen = (p, o) -> {}; final List<ItemStack> items = new ArrayList<>();
	public static Builder builder() { return new Builder(); } public Component getDisplayName() { return title; }
	public Collection<ItemStack> getDisplayItems() { return items; }
	public void buildContents(ItemDisplayParameters p) { items.clear(); gen.accept(p, items::add); }
	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters p, Output o); }
	public interface Output { void accept(ItemStack s); default void accept(ItemLike i) { accept(new ItemStack(i)); } }
	public static class Builder {
		final CreativeModeTab t = new CreativeModeTab(); public Builder title(Component c) { t.title = c; return this; }
		/**
		 * The icon supplier is ignored here, unlike the game, which keeps it for the tab's icon.
		 */
		public Builder icon(Supplier<ItemStack> i) { return this; } public Builder displayItems(DisplayItemsGenerator g) { t.gen = g; return this; }
		public CreativeModeTab build() { return t; }
	}
}
