// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Wolf extends TamableAnimal {
	public Wolf(EntityType<? extends Wolf> t, Level l) { super(t, l); moveSpeed = 0.3F; }
	public float getMaxHealth() { return isTame() ? 40 : 8; }
	/**
	 * Only these four raw meats count here, while the game's wolves also eat cooked meat and
	 * rotten flesh.
	 */
	public boolean isFood(ItemStack s) { return s.is(Items.BEEF) || s.is(Items.PORKCHOP) || s.is(Items.MUTTON) || s.is(Items.CHICKEN); }
}
