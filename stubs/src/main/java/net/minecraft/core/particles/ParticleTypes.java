// Stand-in for the host (see README).
package net.minecraft.core.particles;
public final class ParticleTypes { public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>(); }
