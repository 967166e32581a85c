// Stand-in for the host (see README).
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class SkeletonHorse extends AbstractHorse { public SkeletonHorse(EntityType<? extends SkeletonHorse> t, Level l) { super(t, l); } }
