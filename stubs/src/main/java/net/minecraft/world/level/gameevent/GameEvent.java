// Stand-in for the host (see README).
package net.minecraft.world.level.gameevent;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
public record GameEvent(int notificationRadius) {
	public static final Holder<GameEvent> BLOCK_PLACE = Holder.direct(new GameEvent(16));
	public record Context(Entity sourceEntity, BlockState affectedState) { public static Context of(Entity e, BlockState s) { return new Context(e, s); } }
}
