// Stand-in for the host (see README).
package net.minecraft.util;
import java.util.*;
import java.util.random.*;
public interface RandomSource extends RandomGenerator {
	static RandomSource create() { return create(new Random().nextLong()); }
	static RandomSource create(long seed) { return new Random(seed)::nextLong; }
}
