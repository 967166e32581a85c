// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import java.util.stream.*;
public class IntegerProperty extends Property<Integer> {
	public final int min, max;
	/**
	 * Any bounds are accepted here. Minecraft rejects a negative minimum, or a maximum that is not
	 * above the minimum.
	 */
	protected IntegerProperty(String n, int a, int b) { super(n, Integer.class); min = a; max = b; }
	public static IntegerProperty create(String n, int a, int b) { return new IntegerProperty(n, a, b); }
	public Collection<Integer> getPossibleValues() { return IntStream.rangeClosed(min, max).boxed().toList(); }
}
