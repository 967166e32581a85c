// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Chicken extends Animal {
	public Chicken(EntityType<? extends Chicken> t, Level l) { super(t, l); }
	public float getMaxHealth() { return 4; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT_SEEDS) || s.is(Items.BEETROOT_SEEDS); }
	/**
	 * Hard-coded drops; Minecraft's loot table adds looting and cooking.
	 */
	protected void dropFromLootTable(DamageSource s, boolean p) { dropRange(Items.FEATHER, 0, 2); dropRange(Items.CHICKEN, 1, 1); }
}
