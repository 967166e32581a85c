// Stand-in for the host (see README).
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.*;
import com.google.common.collect.*;
import net.minecraft.world.level.block.state.properties.*;
public class StateDefinition<O, S> {
	public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }
	private final List<Property<?>> properties;
	private final ImmutableList<S> states;
	private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
	private StateDefinition(O o, List<Property<?>> ps, Factory<O, S> f) {
		properties = ps;
		List<Map<Property<?>, Comparable<?>>> all = List.of(Map.of());
		for (var p : ps) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (var m : all) for (Comparable<?> v : p.getPossibleValues()) { var n = new LinkedHashMap<>(m); n.put(p, v); next.add(n); }
			all = next;
		}
		var b = ImmutableList.<S>builder();
		for (var m : all) { var s = f.create(o, Collections.unmodifiableMap(m)); byValues.put(m, s); b.add(s); }
		states = b.build();
	}
	S with(Map<Property<?>, Comparable<?>> v) { return byValues.get(v); }
	public ImmutableList<S> getPossibleStates() { return states; }
	public S any() { return states.get(0); }
	public Collection<Property<?>> getProperties() { return properties; }
	public Property<?> getProperty(String n) { return properties.stream().filter(p -> p.getName().equals(n)).findFirst().orElse(null); }
	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();
		public Builder(O o) { owner = o; }
		/**
		 * A later property with the same name silently replaces the earlier one. Minecraft's
		 * builder throws IllegalArgumentException on a duplicate name.
		 */
		public Builder<O, S> add(Property<?>... ps) { for (var p : ps) properties.put(p.getName(), p); return this; }
		public StateDefinition<O, S> create(Function<O, S> d, Factory<O, S> f) { return new StateDefinition<>(owner, List.copyOf(properties.values()), f); }
	}
}
