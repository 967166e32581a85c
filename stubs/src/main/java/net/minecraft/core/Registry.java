// Stand-in for the host (see README).
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public abstract class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final List<T> values = new ArrayList<>();
	private final List<ResourceLocation> ids = new ArrayList<>();
	protected Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public int getId(T v) { for (int i = 0; i < values.size(); i++) if (values.get(i) == v) return i; return -1; }
	public ResourceLocation getKey(T v) { int i = getId(v); return i < 0 ? null : ids.get(i); }
	public Optional<ResourceKey<T>> getResourceKey(T v) { return Optional.ofNullable(getKey(v)).map(l -> ResourceKey.create(key, l)); }
	public T get(ResourceLocation id) { return byId(ids.indexOf(id)); }
	public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
	public boolean containsKey(ResourceLocation id) { return ids.contains(id); }
	public T byId(int i) { return i >= 0 && i < values.size() ? values.get(i) : null; }
	public Set<ResourceLocation> keySet() { return new LinkedHashSet<>(ids); }
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() { var s = new LinkedHashSet<Map.Entry<ResourceKey<T>, T>>(); for (int i = 0; i < ids.size(); i++) s.add(Map.entry(ResourceKey.create(key, ids.get(i)), values.get(i))); return s; }
	public Iterator<T> iterator() { return values.iterator(); }
	/**
	 * Never frozen here, so registering works at any time; the game's registries throw once they
	 * are frozen after loading.
	 */
	public synchronized <V extends T> V register(ResourceLocation id, V v) {
		if (ids.contains(id) || getId(v) >= 0) throw new IllegalStateException("Duplicate " + id);
		ids.add(id); values.add(v); return v;
	}
	public static <T> T register(Registry<? super T> r, String path, T v) { return r.register(ResourceLocation.withDefaultNamespace(path), v); }
}
