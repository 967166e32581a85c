// Stand-in for the host (see README).
package net.minecraft.world.phys.shapes;
import net.minecraft.world.entity.*;
public interface CollisionContext {
	static CollisionContext empty() { return of(null); }
	static CollisionContext of(Entity entity) { return new EntityCollisionContext(entity); }
}
