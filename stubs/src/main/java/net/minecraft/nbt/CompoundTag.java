// Stand-in for the host (see README).
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();
	public byte getId() { return TAG_COMPOUND; }
	public Set<String> getAllKeys() { return tags.keySet(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Tag put(String k, Tag t) { return tags.put(k, Objects.requireNonNull(t)); }
	private void put(String k, int id, Number v) { put(k, new Num((byte) id, v)); }
	public void putInt(String k, int v) { put(k, TAG_INT, v); }
	public void putLong(String k, long v) { put(k, TAG_LONG, v); }
	public void putFloat(String k, float v) { put(k, TAG_FLOAT, v); }
	public void putDouble(String k, double v) { put(k, TAG_DOUBLE, v); }
	public void putBoolean(String k, boolean v) { put(k, TAG_BYTE, (byte) (v ? 1 : 0)); }
	public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
	/**
	 * A UUID is stored here as a string tag, and getUUID reads only that form, unlike Minecraft,
	 * which writes and reads it as an array of four ints.
	 */
	public void putUUID(String k, UUID v) { putString(k, v.toString()); }
	public UUID getUUID(String k) { return UUID.fromString(getString(k)); }
	public Tag get(String k) { return tags.get(k); }
	public boolean contains(String k) { return tags.containsKey(k); }
	public boolean contains(String k, int type) { int t = contains(k) ? tags.get(k).getId() : 0; return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE; }
	private Number num(String k) { return tags.get(k) instanceof Num n ? n.value : 0; }
	public int getInt(String k) { return num(k).intValue(); }
	public long getLong(String k) { return num(k).longValue(); }
	public float getFloat(String k) { return num(k).floatValue(); }
	public double getDouble(String k) { return num(k).doubleValue(); }
	public boolean getBoolean(String k) { return getInt(k) != 0; }
	public String getString(String k) { return tags.get(k) instanceof StringTag s ? s.getAsString() : ""; }
	public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
	public void remove(String k) { tags.remove(k); }
	public CompoundTag copy() { var c = new CompoundTag(); tags.forEach((k, v) -> c.put(k, v.copy())); return c; }
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
	public String toString() { return tags.toString(); }
	private record Num(byte getId, Number value) implements Tag { public Num copy() { return this; } }
}
