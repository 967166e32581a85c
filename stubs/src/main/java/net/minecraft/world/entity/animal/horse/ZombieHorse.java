// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class ZombieHorse extends AbstractHorse { public ZombieHorse(EntityType<? extends ZombieHorse> t, Level l) { super(t, l); } }
