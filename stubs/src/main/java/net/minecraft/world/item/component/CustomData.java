// Stand-in for the host (see README).
package net.minecraft.world.item.component;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
public record CustomData(CompoundTag tag) {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
	public static void set(DataComponentType<CustomData> type, ItemStack stack, CompoundTag tag) { if (tag.isEmpty()) stack.remove(type); else stack.set(type, of(tag)); }
	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> f) { var t = stack.getOrDefault(type, EMPTY).copyTag(); f.accept(t); set(type, stack, t); }
	public CompoundTag copyTag() { return tag.copy(); }
	public boolean isEmpty() { return tag.isEmpty(); }
}
