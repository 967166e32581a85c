// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
/**
 * Properties compare by identity here. Minecraft's properties are equal by name, class and values.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	protected Property(String n, Class<T> c) { name = n; }
	public String getName() { return name; }
	public abstract Collection<T> getPossibleValues();
	public String getName(T v) { return v.toString(); }
	public Optional<T> getValue(String s) { return getPossibleValues().stream().filter(v -> getName(v).equals(s)).findFirst(); }
	public String toString() { return name; }
}
