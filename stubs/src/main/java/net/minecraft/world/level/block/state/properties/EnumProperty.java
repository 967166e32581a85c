// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.util.*;
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private final List<T> values;
	protected EnumProperty(String n, Class<T> c, Collection<T> v) { super(n, c); values = List.copyOf(v); }
	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String n, Class<T> c) { return new EnumProperty<>(n, c, List.of(c.getEnumConstants())); }
	public Collection<T> getPossibleValues() { return values; }
	public String getName(T v) { return v.getSerializedName(); }
}
