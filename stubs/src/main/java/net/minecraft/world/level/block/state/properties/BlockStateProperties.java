// Stand-in for the host (see README).
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.*;
import static net.minecraft.core.Direction.*;
public class BlockStateProperties {
	public static final BooleanProperty OPEN = b("open"), ENABLED = b("enabled"), UP = b("up"), NORTH = b("north"), EAST = b("east"), SOUTH = b("south"), WEST = b("west");
	public static final DirectionProperty FACING = DirectionProperty.create("facing", values()), HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
	public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7), AGE_15 = IntegerProperty.create("age", 0, 15), MOISTURE = IntegerProperty.create("moisture", 0, 7);
	public static final EnumProperty<WallSide> EAST_WALL = w("east"), NORTH_WALL = w("north"), SOUTH_WALL = w("south"), WEST_WALL = w("west");
	private static BooleanProperty b(String n) { return BooleanProperty.create(n); }
	private static EnumProperty<WallSide> w(String n) { return EnumProperty.create(n, WallSide.class); }
}
