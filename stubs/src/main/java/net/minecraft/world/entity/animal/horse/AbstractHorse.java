// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class AbstractHorse extends Animal {
	final float maxHealth;
	boolean tamed;
	protected AbstractHorse(EntityType<? extends AbstractHorse> t, Level l) { super(t, l); maxHealth = 15 + random.nextInt(8) + random.nextInt(9); setHealth(getMaxHealth()); moveSpeed = 0.225F; }
	/**
	 * Returns the construction roll; Minecraft reads the max-health attribute, so attribute
	 * changes do nothing here.
	 */
	public float getMaxHealth() { return maxHealth; }
	public boolean isTamed() { return tamed; }
	public void setTamed(boolean b) { tamed = b; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT) || s.is(Items.SUGAR) || s.is(Items.HAY_BLOCK) || s.is(Items.APPLE) || s.is(Items.GOLDEN_CARROT) || s.is(Items.GOLDEN_APPLE) || s.is(Items.ENCHANTED_GOLDEN_APPLE); }
	public boolean canFallInLove() { return super.canFallInLove() && tamed && !isBaby() && getHealth() >= getMaxHealth(); }
}
