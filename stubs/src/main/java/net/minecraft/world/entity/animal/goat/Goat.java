// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.goat;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Goat extends Animal {
	public Goat(EntityType<? extends Goat> t, Level l) { super(t, l); moveSpeed = 0.2F; }
	public float getMaxHealth() { return 10; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT); }
}
