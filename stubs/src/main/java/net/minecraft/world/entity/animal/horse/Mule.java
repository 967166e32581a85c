// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Mule extends AbstractHorse { public Mule(EntityType<? extends Mule> t, Level l) { super(t, l); } }
