// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Llama extends AbstractHorse {
	public Llama(EntityType<? extends Llama> t, Level l) { super(t, l); moveSpeed = 0.175F; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT) || s.is(Items.HAY_BLOCK); }
}
