// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import net.minecraft.util.*;
public enum WallSide implements StringRepresentable {
	NONE, LOW, TALL;
	public String getSerializedName() { return name().toLowerCase(); }
}
