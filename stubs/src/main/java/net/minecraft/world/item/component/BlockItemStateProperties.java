// Stand-in for the host (see README).
package net.minecraft.world.item.component;
import java.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public record BlockItemStateProperties(Map<String, String> properties) {
	public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());
	public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> p, T v) { var m = new LinkedHashMap<>(properties); m.put(p.getName(), p.getName(v)); return new BlockItemStateProperties(m); }
	public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> p, BlockState s) { return with(p, s.getValue(p)); }
	public <T extends Comparable<T>> T get(Property<T> p) { String v = properties.get(p.getName()); return v == null ? null : p.getValue(v).orElse(null); }
	public BlockState apply(BlockState s) { for (Property<?> p : s.getProperties()) s = set(s, p); return s; }
	private <T extends Comparable<T>> BlockState set(BlockState s, Property<T> p) { T v = get(p); return v == null ? s : s.setValue(p, v); }
	public boolean isEmpty() { return properties.isEmpty(); }
}
