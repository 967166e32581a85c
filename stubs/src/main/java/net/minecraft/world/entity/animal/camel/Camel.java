// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.camel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Camel extends AbstractHorse {
	public Camel(EntityType<? extends Camel> t, Level l) { super(t, l); moveSpeed = 0.09F; }
	public float getMaxHealth() { return 32; }
	public boolean isFood(ItemStack s) { return s.is(Items.CACTUS); }
}
