// Stand-in for the host (see README).
package net.minecraft.world.phys.shapes;
import net.minecraft.world.entity.*;
public record EntityCollisionContext(Entity getEntity) implements CollisionContext {}
