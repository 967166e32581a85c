// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public class BooleanProperty extends Property<Boolean> {
	protected BooleanProperty(String n) { super(n, Boolean.class); }
	public static BooleanProperty create(String n) { return new BooleanProperty(n); }
	public Collection<Boolean> getPossibleValues() { return List.of(true, false); }
}
