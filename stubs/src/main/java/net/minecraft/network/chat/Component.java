// Stand-in for the host (see README).
package net.minecraft.network.chat;
public interface Component {
	String getString();
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
	static MutableComponent literal(String text) { return new MutableComponent(text, null); }
	static MutableComponent empty() { return literal(""); }
}
