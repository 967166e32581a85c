// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Cow extends Animal {
	public Cow(EntityType<? extends Cow> t, Level l) { super(t, l); moveSpeed = 0.2F; }
	public float getMaxHealth() { return 10; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT); }
	/**
	 * Hard-coded drops; Minecraft's loot table adds looting and cooking.
	 */
	protected void dropFromLootTable(DamageSource s, boolean p) { dropRange(Items.LEATHER, 0, 2); dropRange(Items.BEEF, 1, 3); }
}
