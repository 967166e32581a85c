// Stand-in for the host (see README).
package net.minecraft.world.entity;
import net.minecraft.world.level.*;
public abstract class AgeableMob extends PathfinderMob {
	protected int age;
	protected AgeableMob(EntityType<? extends AgeableMob> t, Level l) { super(t, l); }
	public boolean canBreed() { return false; }
	public int getAge() { return age; }
	public void setAge(int a) { boolean b = age < 0; age = a; if (b != a < 0) refreshDimensions(); }
	public boolean isBaby() { return age < 0; }
	public void setBaby(boolean b) { setAge(b ? -24000 : 0); }
	/**
	 * Age moves toward zero here even for a mob that is not alive, whereas Minecraft counts it
	 * only for living mobs.
	 */
	public void aiStep() { super.aiStep(); if (age != 0) setAge(age < 0 ? age + 1 : age - 1); }
}
