// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Animal extends AgeableMob {
	int inLove;
	protected Animal(EntityType<? extends Animal> t, Level l) { super(t, l); }
	public abstract boolean isFood(ItemStack s);
	public boolean canFallInLove() { return inLove <= 0; }
	/**
	 * Ignores the player; Minecraft records who caused the love.
	 */
	public void setInLove(Player p) { inLove = 600; }
	public boolean isInLove() { return inLove > 0; }
	public void aiStep() { super.aiStep(); if (getAge() != 0) inLove = 0; if (inLove > 0) inLove--; }
}
