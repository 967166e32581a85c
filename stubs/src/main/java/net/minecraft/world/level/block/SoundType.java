// Stand-in for the host (see README).
package net.minecraft.world.level.block;
public class SoundType { public static final SoundType METAL = new SoundType(); }
