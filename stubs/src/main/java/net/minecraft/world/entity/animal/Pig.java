// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Pig extends Animal {
	public Pig(EntityType<? extends Pig> t, Level l) { super(t, l); }
	public float getMaxHealth() { return 10; }
	public boolean isFood(ItemStack s) { return s.is(Items.CARROT) || s.is(Items.POTATO) || s.is(Items.BEETROOT); }
	/**
	 * Hard-coded drops; Minecraft's loot table adds looting and cooking.
	 */
	protected void dropFromLootTable(DamageSource s, boolean p) { dropRange(Items.PORKCHOP, 1, 3); }
}
