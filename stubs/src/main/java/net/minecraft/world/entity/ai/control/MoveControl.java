// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	boolean moving;
	public MoveControl(Mob m) { mob = m; }
	public void setWantedPosition(double x, double y, double z, double s) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = s; moving = true; }
	public void tick() {
		if (!moving) return;
		moving = false;
		double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), d = Math.sqrt(dx * dx + dz * dz);
		if (d < 5.0E-4) return;
		double s = Math.min(d, speedModifier * mob.moveSpeed * 0.5) / d;
		// Turns instantly; Minecraft limits the turn to 90 degrees per tick.
		mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
		boolean jump = wantedY - mob.getY() > mob.maxUpStep() && d < Math.max(1, mob.getBbWidth()) && mob.onGround();
		mob.setDeltaMovement(dx * s, jump ? 0.42 : mob.getDeltaMovement().y, dz * s);
	}
}
