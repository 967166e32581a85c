// Stand-in for the host (see README).
package net.minecraft.world.level.chunk;
import java.util.*;
import java.util.function.*;
public class PalettedContainer<T> {
	private final List<T> palette = new ArrayList<>();
	private final short[] data = new short[4096];
	public PalettedContainer(T empty) { palette.add(empty); }
	public T get(int x, int y, int z) { return palette.get(data[y << 8 | z << 4 | x]); }
	public T getAndSet(int x, int y, int z, T v) {
		var old = get(x, y, z); int i = palette.indexOf(v);
		if (i < 0) { i = palette.size(); palette.add(v); }
		data[y << 8 | z << 4 | x] = (short) i;
		return old;
	}
	public boolean maybeHas(Predicate<T> p) { return palette.stream().anyMatch(p); }
}
