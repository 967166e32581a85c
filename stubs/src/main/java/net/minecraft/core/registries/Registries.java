// Stand-in for the host (see README).
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
public interface Registries {
	ResourceKey<Registry<Block>> BLOCK = create("block");
	ResourceKey<Registry<Fluid>> FLUID = create("fluid");
	ResourceKey<Registry<Item>> ITEM = create("item");
	ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = create("entity_type");
	ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = create("block_entity_type");
	ResourceKey<Registry<MenuType<?>>> MENU = create("menu");
	ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = create("creative_mode_tab");
	ResourceKey<Registry<PoiType>> POINT_OF_INTEREST_TYPE = create("point_of_interest_type");
	ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSION = create("villager_profession");
	ResourceKey<Registry<DataComponentType<?>>> DATA_COMPONENT_TYPE = create("data_component_type");
	ResourceKey<Registry<Level>> DIMENSION = create("dimension");
	private static <T> ResourceKey<Registry<T>> create(String path) { return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(path)); }
}
