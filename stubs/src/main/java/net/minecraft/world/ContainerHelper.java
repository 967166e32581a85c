// Stand-in for the host (see README).
package net.minecraft.world;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> l, int i, int n) { return i >= 0 && i < l.size() && n > 0 ? l.get(i).split(n) : ItemStack.EMPTY; }
	public static ItemStack takeItem(List<ItemStack> l, int i) { return i >= 0 && i < l.size() ? l.set(i, ItemStack.EMPTY) : ItemStack.EMPTY; }
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> l, HolderLookup.Provider r) {
		var list = new ListTag();
		// Slot is written as an int here, whereas Minecraft writes it as a byte and masks it to
		// 0–255 when it reads it back.
		for (int i = 0; i < l.size(); i++) if (!l.get(i).isEmpty()) { var t = (CompoundTag) l.get(i).save(r); t.putInt("Slot", i); list.add(t); }
		tag.put("Items", list); return tag;
	}
	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> l, HolderLookup.Provider r) {
		var list = tag.getList("Items", Tag.TAG_COMPOUND);
		for (int i = 0; i < list.size(); i++) { var t = list.getCompound(i); int s = t.getInt("Slot"); if (s < l.size()) l.set(s, ItemStack.parseOptional(r, t)); }
	}
}
