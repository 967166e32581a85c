// Stand-in for the host (see README).
package net.neoforged.neoforge.capabilities;
public interface ICapabilityProvider<O, C, T> {
	T getCapability(O o, C c);
}
