// Stand-in for the host (see README).
package net.minecraft.world.entity.ai.village.poi;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
	public static final Predicate<Holder<PoiType>> NONE = h -> false;
}
