// Stand-in for the host (see README).
package net.minecraft.world.entity;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;
public abstract class TamableAnimal extends Animal {
	boolean tame, sitting;
	protected TamableAnimal(EntityType<? extends TamableAnimal> t, Level l) { super(t, l); }
	public boolean isTame() { return tame; }
	/**
	 * sideEffects is ignored; Minecraft applies taming side effects.
	 */
	public void setTame(boolean t, boolean sideEffects) { tame = t; }
	public boolean isInSittingPose() { return sitting; }
	public void setInSittingPose(boolean b) { sitting = b; }
}
