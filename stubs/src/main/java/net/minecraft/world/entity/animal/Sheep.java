// Stand-in for the host (see README).
package net.minecraft.world.entity.animal;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
public class Sheep extends Animal implements IShearable {
	boolean sheared;
	public Sheep(EntityType<? extends Sheep> t, Level l) { super(t, l); moveSpeed = 0.23F; }
	public float getMaxHealth() { return 8; }
	public boolean isFood(ItemStack s) { return s.is(Items.WHEAT); }
	public boolean isSheared() { return sheared; }
	public void setSheared(boolean b) { sheared = b; }
	public boolean isShearable(Player p, ItemStack s, Level l, BlockPos b) { return isAlive() && !sheared && !isBaby(); }
	public List<ItemStack> onSheared(Player p, ItemStack s, Level l, BlockPos b) {
		sheared = true;
		// Always white wool; Minecraft uses the sheep's color.
		return java.util.stream.Stream.generate(() -> new ItemStack(Items.WHITE_WOOL)).limit(1 + random.nextInt(3)).toList();
	}
	/**
	 * Hard-coded drops; Minecraft's loot table adds looting.
	 */
	protected void dropFromLootTable(DamageSource s, boolean p) { if (!sheared) dropRange(Items.WHITE_WOOL, 1, 1); dropRange(Items.MUTTON, 1, 2); }
}
