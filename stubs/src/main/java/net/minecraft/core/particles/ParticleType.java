// Stand-in for the host (see README).
package net.minecraft.core.particles;
public class ParticleType<T extends ParticleOptions> {}
