// Stand-in for the host (see README).
package net.minecraft.core;
public interface Position { double x(); double y(); double z(); }
