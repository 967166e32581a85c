// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Horse extends AbstractHorse { public Horse(EntityType<? extends Horse> t, Level l) { super(t, l); } }
