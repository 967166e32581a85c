// Stand-in for the host (see README).
package net.minecraft.world.entity.npc;
public record VillagerData(VillagerType type, VillagerProfession getProfession, int level) {
	public VillagerData setProfession(VillagerProfession p) { return new VillagerData(type, p, level); }
}
