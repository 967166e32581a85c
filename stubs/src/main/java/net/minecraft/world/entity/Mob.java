// Stand-in for the host (see README).
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	protected MoveControl moveControl = new MoveControl(this);
	protected PathNavigation navigation;
	public float moveSpeed = 0.25F;
	boolean noAi, leashed;
	protected Mob(EntityType<? extends Mob> t, Level l) { super(t, l); navigation = new PathNavigation(this, l) {}; }
	public PathNavigation getNavigation() { return navigation; }
	public MoveControl getMoveControl() { return moveControl; }
	public boolean isNoAi() { return noAi; }
	public void setNoAi(boolean b) { noAi = b; }
	public boolean isLeashed() { return leashed; }
	public void setLeashed(boolean b) { leashed = b; }
	protected void serverAiStep() {
		if (noAi) return;
		if ((tickCount + getId()) % 2 == 0) goalSelector.tick(); else goalSelector.tickRunningGoals(false);
		// Unlike Minecraft, no target selector, sensing, look or jump control runs here.
		navigation.tick(); customServerAiStep(); moveControl.tick();
	}
	protected void customServerAiStep() {}
}
