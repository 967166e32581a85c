// Stand-in for the host (see README).
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
	ItemStack item = ItemStack.EMPTY;
	int age, pickupDelay;
	public ItemEntity(EntityType<? extends ItemEntity> t, Level l) { super(t, l); }
	public ItemEntity(Level l, double x, double y, double z, ItemStack s) { this(EntityType.ITEM, l); setPos(x, y, z); setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1); item = s; }
	public ItemStack getItem() { return item; }
	public void setItem(ItemStack s) { item = s; }
	public boolean hasPickUpDelay() { return pickupDelay > 0; }
	public void setPickUpDelay(int t) { pickupDelay = t; }
	public void setDefaultPickUpDelay() { pickupDelay = 10; }
	protected double getDefaultGravity() { return 0.04; }
	/**
	 * No merging with nearby stacks happens here, unlike Minecraft.
	 */
	public void tick() { if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--; super.tick(); if (item.isEmpty() || ++age >= 6000) discard(); }
}
