// Stand-in for the host (see README).
package net.minecraft.tags;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public final class ItemTags { public static final TagKey<Item> VILLAGER_PLANTABLE_SEEDS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("villager_plantable_seeds")); }
