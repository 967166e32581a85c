// Stand-in for the host (see README).
package net.minecraft.core.component;
public interface DataComponentType<T> {}
