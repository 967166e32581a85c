// Stand-in for the host (see README).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
	float health;
	Brain<?> brain;
	public int deathTime;
	protected LivingEntity(EntityType<? extends LivingEntity> t, Level l) { super(t, l); health = getMaxHealth(); }
	public Brain<?> getBrain() { return brain == null ? brain = new Brain<>(List.of()) : brain; }
	public float getHealth() { return health; }
	public void setHealth(float h) { health = Math.clamp(h, 0, getMaxHealth()); }
	/**
	 * Maximum health is fixed at 20 in this stub, whereas Minecraft reads it from the max-health
	 * attribute.
	 */
	public float getMaxHealth() { return 20; }
	public boolean isAlive() { return !isRemoved() && health > 0; }
	public boolean isBaby() { return false; }
	public float maxUpStep() { return 0.6F; }
	protected double getDefaultGravity() { return 0.08; }
	/**
	 * Damage comes straight off health here, with no armor or invulnerability ticks as in
	 * Minecraft.
	 */
	public boolean hurt(DamageSource s, float a) { if (!isAlive() || level().isClientSide) return false; setHealth(health - a); if (health <= 0) die(s); return true; }
	public void die(DamageSource s) { if (level() instanceof ServerLevel && !isBaby()) dropFromLootTable(s, false); }
	protected void dropFromLootTable(DamageSource s, boolean byPlayer) {}
	protected void dropRange(Item i, int min, int max) { spawnAtLocation(new ItemStack(i, min + random.nextInt(max - min + 1))); }
	public void tick() { if (health > 0) { aiStep(); super.tick(); } else if (++deathTime >= 20) discard(); }
	public void aiStep() { if (!level().isClientSide) serverAiStep(); }
	protected void serverAiStep() {}
	public void swing(InteractionHand h) {}
	public ItemStack getItemInHand(InteractionHand h) { return ItemStack.EMPTY; }
	public void setItemInHand(InteractionHand h, ItemStack s) {}
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public boolean hasLineOfSight(Entity e) {
		Vec3 a = getEyePosition(), b = e.getEyePosition();
		return e.level() == level() && b.distanceTo(a) <= 128 && level().clip(new ClipContext(a, b, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}
}
