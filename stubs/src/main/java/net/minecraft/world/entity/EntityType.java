// Stand-in for the host (see README).
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.camel.*;
import net.minecraft.world.entity.animal.goat.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class EntityType<T extends Entity> {
	static final float W = 1.3964844F;
	public static final EntityType<Camel> CAMEL = r("camel", Camel::new, 1.7F, 2.375F);
	public static final EntityType<Chicken> CHICKEN = r("chicken", Chicken::new, 0.4F, 0.7F);
	public static final EntityType<Cow> COW = r("cow", Cow::new, 0.9F, 1.4F);
	public static final EntityType<Goat> GOAT = r("goat", Goat::new, 0.9F, 1.3F);
	public static final EntityType<Horse> HORSE = r("horse", Horse::new, W, 1.6F);
	public static final EntityType<ItemEntity> ITEM = r("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<Llama> LLAMA = r("llama", Llama::new, 0.9F, 1.87F);
	public static final EntityType<Mule> MULE = r("mule", Mule::new, W, 1.6F);
	public static final EntityType<Pig> PIG = r("pig", Pig::new, 0.9F, 0.9F);
	public static final EntityType<Sheep> SHEEP = r("sheep", Sheep::new, 0.9F, 1.3F);
	public static final EntityType<SkeletonHorse> SKELETON_HORSE = r("skeleton_horse", SkeletonHorse::new, W, 1.6F);
	public static final EntityType<Villager> VILLAGER = r("villager", Villager::new, 0.6F, 1.95F);
	public static final EntityType<Wolf> WOLF = r("wolf", Wolf::new, 0.6F, 0.85F);
	public static final EntityType<ZombieHorse> ZOMBIE_HORSE = r("zombie_horse", ZombieHorse::new, W, 1.6F);
	public static final EntityType<Player> PLAYER = r("player", null, 0.6F, 1.8F);
	final EntityFactory<T> factory;
	final float width, height;
	public EntityType(EntityFactory<T> f, float w, float h) { factory = f; width = w; height = h; }
	static <T extends Entity> EntityType<T> r(String id, EntityFactory<T> f, float w, float h) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(f, w, h)); }
	public T create(Level l) { return factory == null ? null : factory.create(this, l); }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public Component getDescription() { return Component.translatable(("entity." + BuiltInRegistries.ENTITY_TYPE.getKey(this)).replace(':', '.')); }
	public boolean is(TagKey<EntityType<?>> t) { return t.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> t, Level l); }
}
