// Stand-in for the host (see README).
package net.minecraft.world.entity.npc;
import com.google.common.collect.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite, ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
	public static final VillagerProfession NONE = register("none"), FARMER = register("farmer", Items.WHEAT, Items.WHEAT_SEEDS, Items.BEETROOT_SEEDS);
	/**
	 * Both job-site tests are PoiType.NONE and the work sound is null, unlike the game's farmer.
	 */
	private static VillagerProfession register(String n, Item... items) { return Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, n, new VillagerProfession(n, PoiType.NONE, PoiType.NONE, ImmutableSet.copyOf(items), ImmutableSet.of(), null)); }
}
