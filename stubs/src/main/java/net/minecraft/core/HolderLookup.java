// Stand-in for the host (see README).
package net.minecraft.core;
public interface HolderLookup<T> { interface Provider {} }
