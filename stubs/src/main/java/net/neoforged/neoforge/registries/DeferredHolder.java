// Stand-in for the host (see README).
package net.neoforged.neoforge.registries;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements Holder<R>, java.util.function.Supplier<T> {
	protected final ResourceKey<R> key; protected DeferredHolder(ResourceKey<R> k) { key = k; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> r, ResourceLocation id) { return new DeferredHolder<>(ResourceKey.create(r, id)); }
	/**
	 * Looks up the registry on every call; NeoForge binds the holder once and caches it.
	 */
	Object lookup() { var r = net.minecraft.core.registries.BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry())); return r == null ? null : r.get(key.location()); }
	public T get() { return (T) Objects.requireNonNull(lookup(), "Unbound " + key); } public R value() { return get(); }
	public boolean isBound() { return lookup() != null; } public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; } public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
}
