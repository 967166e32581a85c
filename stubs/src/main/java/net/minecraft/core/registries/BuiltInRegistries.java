// Stand-in for the host (see README).
package net.minecraft.core.registries;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
public final class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	public static final Registry<Block> BLOCK = make("block");
	public static final Registry<Fluid> FLUID = make("fluid");
	public static final Registry<Item> ITEM = make("item");
	public static final Registry<EntityType<?>> ENTITY_TYPE = make("entity_type");
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make("block_entity_type");
	public static final Registry<MenuType<?>> MENU = make("menu");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make("creative_mode_tab");
	public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = make("point_of_interest_type");
	public static final Registry<VillagerProfession> VILLAGER_PROFESSION = make("villager_profession");
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = make("data_component_type");
	static { DataComponents.CUSTOM_DATA.hashCode(); }
	private static <T> Registry<T> make(String id) { var r = new Registry<T>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(id))) {}; ALL.put(r.key(), r); return r; }
	public static Registry<?> byKey(ResourceKey<?> key) { return ALL.get(key); }
}
