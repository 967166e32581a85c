// Stand-in for the host (see README).
package net.minecraft.nbt;
import java.util.*;
public class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() { return TAG_LIST; }
	public byte getElementType() { return isEmpty() ? TAG_END : getFirst().getId(); }
	public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag copy() { var l = new ListTag(); for (Tag t : this) l.add(t.copy()); return l; }
}
