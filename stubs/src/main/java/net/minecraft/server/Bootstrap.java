// Stand-in for the host (see README).
package net.minecraft.server;
public class Bootstrap {
	/**
	 * This only loads the five listed classes so that their static registrations run.
	 */
	public static void bootStrap() {
		for (var c : "world.level.block.Blocks world.level.material.Fluids world.item.Items world.entity.EntityType world.entity.npc.VillagerProfession".split(" "))
			try { Class.forName("net.minecraft." + c); } catch (Exception e) { throw new Error(e); }
	}
}
