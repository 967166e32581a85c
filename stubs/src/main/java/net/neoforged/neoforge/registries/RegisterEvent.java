// Stand-in for the host (see README).
package net.neoforged.neoforge.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class RegisterEvent extends net.neoforged.bus.api.Event {
	final ResourceKey<? extends Registry<?>> key; final Registry<?> registry;
	public RegisterEvent(ResourceKey<? extends Registry<?>> k, Registry<?> r) { key = k; registry = r; }
	public <T> void register(ResourceKey<? extends Registry<T>> k, ResourceLocation name, Supplier<T> s) { if (k == key) ((Registry<T>) registry).register(name, s.get()); }
	public ResourceKey<? extends Registry<?>> getRegistryKey() { return key; }
}
