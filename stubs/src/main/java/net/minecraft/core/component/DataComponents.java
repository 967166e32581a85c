// Stand-in for the host (see README).
package net.minecraft.core.component;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.component.*;
public final class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data"), BLOCK_ENTITY_DATA = register("block_entity_data");
	public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = register("block_state");
	private static <T> DataComponentType<T> register(String name) { return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, new DataComponentType<T>() {}); }
}
