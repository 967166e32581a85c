// Stand-in for the host (see README).
package net.minecraft.nbt;
public record StringTag(String getAsString) implements Tag {
	public static StringTag valueOf(String s) { return new StringTag(s); }
	public byte getId() { return TAG_STRING; }
	public StringTag copy() { return this; }
}
