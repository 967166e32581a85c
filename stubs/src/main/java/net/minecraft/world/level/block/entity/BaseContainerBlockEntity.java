// Stand-in for the host (see README).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	protected BaseContainerBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { super(t, p, s); }
	protected abstract Component getDefaultName();
	protected abstract NonNullList<ItemStack> getItems();
	protected abstract void setItems(NonNullList<ItemStack> items);
	protected abstract AbstractContainerMenu createMenu(int id, Inventory inv);
	/**
	 * Always gives the default name; Minecraft returns a custom name when one is set.
	 */
	public Component getName() { return getDefaultName(); }
	public Component getDisplayName() { return getName(); }
	/**
	 * There is no lock check here; Minecraft returns null when the player cannot open the
	 * container.
	 */
	public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) { return createMenu(id, inv); }
	public boolean isEmpty() { return getItems().stream().allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int i) { return getItems().get(i); }
	public ItemStack removeItem(int i, int n) { var s = ContainerHelper.removeItem(getItems(), i, n); if (!s.isEmpty()) setChanged(); return s; }
	public ItemStack removeItemNoUpdate(int i) { return ContainerHelper.takeItem(getItems(), i); }
	public void setItem(int i, ItemStack s) { getItems().set(i, s); if (s.getCount() > getMaxStackSize(s)) s.setCount(getMaxStackSize(s)); setChanged(); }
	public boolean stillValid(Player p) { return Container.stillValidBlockEntity(this, p); }
	public void clearContent() { getItems().clear(); }
}
