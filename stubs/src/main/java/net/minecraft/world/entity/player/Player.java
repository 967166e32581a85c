// Stand-in for the host (see README).
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
public abstract class Player extends LivingEntity {
	final Inventory inv = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	public final List<Component> messages = new ArrayList<>();
	boolean spectator, mayBuild = true;
	int counter;
	public Player(Level l) { super(EntityType.PLAYER, l); }
	public Inventory getInventory() { return inv; }
	public boolean isSpectator() { return spectator; }
	public void setSpectator(boolean b) { spectator = b; }
	public boolean mayBuild() { return mayBuild; }
	public void setMayBuild(boolean b) { mayBuild = b; }
	/**
	 * Messages are only stored in the messages list, which the game's Player lacks.
	 */
	public void displayClientMessage(Component m, boolean overlay) { messages.add(m); }
	public ItemStack getItemInHand(InteractionHand h) { return inv.getItem(h == InteractionHand.MAIN_HAND ? inv.selected : 40); }
	public void setItemInHand(InteractionHand h, ItemStack s) { inv.setItem(h == InteractionHand.MAIN_HAND ? inv.selected : 40, s); }
	public OptionalInt openMenu(MenuProvider p) {
		// The game's Player returns empty here and only server players open menus. This stub also
		// opens the client screen.
		if (p == null || (containerMenu = p.createMenu(counter = counter % 100 + 1, inv, this)) == null) return OptionalInt.empty();
		MenuScreens.openClient(containerMenu, p.getDisplayName(), this);
		return OptionalInt.of(counter);
	}
	public void closeContainer() { containerMenu = null; }
	public InteractionResult useBlock(BlockPos pos, Direction face) {
		var h = InteractionHand.MAIN_HAND;
		var s = getItemInHand(h);
		var hit = new BlockHitResult(Vec3.atCenterOf(pos).add(Vec3.atLowerCornerOf(face.getNormal()).scale(0.5)), face, pos, false);
		var ev = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, h, pos, hit));
		if (ev.isCanceled()) return ev.getCancellationResult();
		var st = level().getBlockState(pos);
		if (!isShiftKeyDown() || s.isEmpty()) {
			var r = st.useItemOn(s, level(), this, h, hit);
			if (r.consumesAction()) return r.result();
			if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) { var u = st.useWithoutItem(level(), this, hit); if (u.consumesAction()) return u; }
		}
		return s.isEmpty() ? InteractionResult.PASS : s.useOn(new UseOnContext(this, h, hit));
	}
	/**
	 * Unlike the game's block breaking, this skips the game-mode, harvest-tool and tool-wear
	 * steps.
	 */
	public void breakBlock(BlockPos p) {
		var l = level();
		var st = l.getBlockState(p);
		if (st.isAir()) return;
		var s2 = st.getBlock().playerWillDestroy(l, p, st, this); var be = l.getBlockEntity(p);
		l.removeBlock(p, false);
		Block.dropResources(s2, l, p, be, this, getMainHandItem());
	}
}
