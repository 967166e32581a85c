// Stand-in for the host (see README).
package net.minecraft.world.entity.npc;
public final class VillagerType {
	public static final VillagerType PLAINS = new VillagerType();
}
