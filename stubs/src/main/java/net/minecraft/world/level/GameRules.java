// Stand-in for the host (see README).
package net.minecraft.world.level;
import java.util.*;
public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>();
	private final Set<Key<?>> off = new HashSet<>();
	/**
	 * Every key reads true until it is set off; Minecraft rules keep their own defaults.
	 */
	public boolean getBoolean(Key<BooleanValue> k) { return !off.contains(k); }
	public void set(Key<BooleanValue> k, boolean v) { if (v) off.remove(k); else off.add(k); }
	public static final class Key<T> {}
	public static class BooleanValue {}
}
