// Stand-in for the host (see README).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;
public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> GENERIC_9x3 = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.MENU, "generic_9x3", new MenuType<>(ChestMenu::threeRows, FeatureFlags.DEFAULT_FLAGS));
	/**
	 * The flag set is ignored here, whereas the game keeps it for feature checks.
	 */
	final MenuSupplier<T> f; public MenuType(MenuSupplier<T> f, FeatureFlagSet s) { this.f = f; }
	public T create(int id, Inventory i) { return f.create(id, i); }
	public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int id, Inventory i); }
}
