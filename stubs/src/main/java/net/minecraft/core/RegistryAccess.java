// Stand-in for the host (see README).
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider {
	Frozen EMPTY = new Frozen() {};
	interface Frozen extends RegistryAccess {}
}
