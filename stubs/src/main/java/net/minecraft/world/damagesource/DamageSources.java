// Stand-in for the host (see README).
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
public class DamageSources {
	public DamageSources(RegistryAccess r) {}
	public DamageSource generic() { return new DamageSource(); }
}
