// Stand-in for the host (see README).
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public class ClipContext {
	public enum Block { COLLIDER, OUTLINE, VISUAL }
	public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;
	private final CollisionContext ctx;
	public ClipContext(Vec3 a, Vec3 b, Block k, Fluid f, Entity e) { from = a; to = b; block = k; fluid = f; ctx = e == null ? CollisionContext.empty() : CollisionContext.of(e); }
	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }
	/**
	 * VISUAL uses the outline shape here; Minecraft uses the visual shape.
	 */
	public VoxelShape getBlockShape(BlockState s, BlockGetter l, BlockPos p) { return block == Block.COLLIDER ? s.getCollisionShape(l, p, ctx) : s.getShape(l, p, ctx); }
	/**
	 * Any non-empty fluid gives a full cube unless the mode is NONE; Minecraft honours the
	 * source-only and water modes and uses the fluid's height.
	 */
	public VoxelShape getFluidShape(FluidState s, BlockGetter l, BlockPos p) { return fluid == Fluid.NONE || s.isEmpty() ? Shapes.empty() : Shapes.block(); }
}
