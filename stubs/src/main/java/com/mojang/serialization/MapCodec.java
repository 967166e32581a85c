// Stand-in for the host (see README).
package com.mojang.serialization;
import java.util.function.*;
public abstract class MapCodec<A> { public static <A> MapCodec<A> unit(Supplier<A> value) { return new MapCodec<>() {}; } }
