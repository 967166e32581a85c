// Stand-in for the host (see README).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
	static int counter;
	static final double E = 1.0E-7;
	final EntityType<?> type;
	final Level level;
	final int id = ++counter;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	Vec3 pos = Vec3.ZERO, dm = Vec3.ZERO;
	AABB bb;
	float w, h, yRot;
	public boolean hasImpulse;
	protected boolean onGround;
	public int tickCount;
	boolean removed, shift, inHooks;
	Entity vehicle;
	int riders;
	Component customName;
	final CompoundTag data = new CompoundTag();
	public Entity(EntityType<?> t, Level l) { type = t; level = l; refreshDimensions(); }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void refreshDimensions() { float s = this instanceof LivingEntity l && l.isBaby() ? 0.5F : 1; w = type.getWidth() * s; h = type.getHeight() * s; setPos(getX(), getY(), getZ()); }
	public float getBbWidth() { return w; }
	public AABB getBoundingBox() { return bb; }
	public Vec3 position() { return pos; }
	public double getX() { return pos.x; }
	public double getY() { return pos.y; }
	public double getZ() { return pos.z; }
	public Vec3 getEyePosition() { return pos.add(0, h * 0.85, 0); }
	public BlockPos blockPosition() { return BlockPos.containing(pos); }
	public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); bb = new AABB(x, y, z, x, y + h, z).inflate(w / 2, 0, w / 2); }
	public void setYRot(float r) { yRot = r; }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
	public Vec3 getDeltaMovement() { return dm; }
	public void setDeltaMovement(double x, double y, double z) { dm = new Vec3(x, y, z); }
	public boolean onGround() { return onGround; }
	public float maxUpStep() { return 0; }
	protected double getDefaultGravity() { return 0; }
	public double distanceToSqr(Vec3 v) { return pos.distanceToSqr(v); }
	public double distanceToSqr(Entity e) { return pos.distanceToSqr(e.pos); }
	public void tick() {
		tickCount++;
		if (vehicle != null) { setPos(vehicle.getX(), vehicle.getY() + vehicle.h * 0.75, vehicle.getZ()); return; }
		move(MoverType.SELF, dm);
		double f = onGround ? 0.546 : 0.91;
		// Ground friction is a fixed 0.546 here, whereas Minecraft uses the friction of the block
		// under the entity.
		setDeltaMovement(dm.x * f, (dm.y - getDefaultGravity()) * 0.98, dm.z * f);
	}
	public void move(MoverType t, Vec3 d) {
		float st = maxUpStep();
		List<double[]> obs = new ArrayList<>();
		// Only block shapes become obstacles here, whereas Minecraft's collision also counts the
		// world border and collidable entities.
		for (var s : level.getBlockCollisions(this, bb.expandTowards(d).expandTowards(0, st, 0).inflate(E))) for (var a : s.toAabbs()) obs.add(new double[]{a.minX, a.minY, a.minZ, a.maxX, a.maxY, a.maxZ});
		var m = collide(bb, d, obs);
		if (st > 0 && (m.x != d.x || m.z != d.z) && (onGround || m.y != d.y && d.y < 0)) {
			var s = collide(bb, new Vec3(0, st, 0), obs);
			s = s.add(collide(bb.move(s), new Vec3(d.x, 0, d.z), obs));
			s = s.add(collide(bb.move(s), new Vec3(0, Math.min(d.y, 0) - s.y, 0), obs));
			if (s.horizontalDistanceSqr() > m.horizontalDistanceSqr() + E) m = s;
		}
		setPos(getX() + m.x, getY() + m.y, getZ() + m.z);
		onGround = m.y != d.y && d.y < 0;
		setDeltaMovement(m.x != d.x ? 0 : dm.x, m.y != d.y ? 0 : dm.y, m.z != d.z ? 0 : dm.z);
		if (inHooks || !onGround) return;
		inHooks = true;
		try { var on = getOnPos(); level.getBlockState(on).getBlock().stepOn(level, on, level.getBlockState(on), this); } finally { inHooks = false; }
	}
	static Vec3 collide(AABB box, Vec3 m, List<double[]> obs) {
		double[] b = {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, r = {m.x, m.y, m.z};
		for (int a : Math.abs(m.x) < Math.abs(m.z) ? new int[]{1, 2, 0} : new int[]{1, 0, 2}) {
			int u = (a + 1) % 3, w = (a + 2) % 3;
			for (var o : obs) if (o[u + 3] > b[u] + E && o[u] < b[u + 3] - E && o[w + 3] > b[w] + E && o[w] < b[w + 3] - E) {
				if (r[a] > 0 && o[a] >= b[a + 3] - E) r[a] = Math.min(r[a], Math.max(0, o[a] - b[a + 3]));
				else if (r[a] < 0 && o[a + 3] <= b[a] + E) r[a] = Math.max(r[a], Math.min(0, o[a + 3] - b[a]));
			}
			b[a] += r[a]; b[a + 3] += r[a];
		}
		return new Vec3(r[0], r[1], r[2]);
	}
	public BlockPos getOnPos() {
		var best = blockPosition().below();
		double bd = 1e9;
		for (var s : level.getBlockCollisions(this, new AABB(bb.minX, bb.minY - 1.0E-6, bb.minZ, bb.maxX, bb.minY, bb.maxZ))) for (var a : s.toAabbs()) {
			var p = BlockPos.containing((a.minX + a.maxX) / 2, a.minY + 1.0E-6, (a.minZ + a.maxZ) / 2);
			double d = Vec3.atBottomCenterOf(p).distanceToSqr(getX(), p.getY(), getZ());
			if (d < bd) { bd = d; best = p; }
		}
		return best;
	}
	public boolean hurt(DamageSource s, float a) { return false; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; stopRiding(); }
	public ItemEntity spawnAtLocation(ItemStack s) {
		if (s.isEmpty()) return null;
		var e = new ItemEntity(level, getX(), getY(), getZ(), s);
		e.setDefaultPickUpDelay(); level.addFreshEntity(e); return e;
	}
	public boolean startRiding(Entity v) { if (v == this || vehicle != null || v.vehicle == this) return false; (vehicle = v).riders++; return true; }
	public void stopRiding() { if (vehicle != null) vehicle.riders--; vehicle = null; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isVehicle() { return riders > 0; }
	public boolean hasCustomName() { return customName != null; }
	public void setCustomName(Component n) { customName = n; }
	public CompoundTag getPersistentData() { return data; }
	public boolean isShiftKeyDown() { return shift; }
	public void setShiftKeyDown(boolean b) { shift = b; }
	public boolean isSpectator() { return false; }
}
