// Stand-in for the host (see README).
package net.minecraft.world.level.storage.loot;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;
public class LootParams {
	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		public Builder(ServerLevel l) { level = l; }
		public ServerLevel getLevel() { return level; }
		public <T> Builder withParameter(LootContextParam<T> p, T v) { params.put(p, v); return this; }
		public <T> Builder withOptionalParameter(LootContextParam<T> p, T v) { if (v == null) params.remove(p); else params.put(p, v); return this; }
		/**
		 * A missing parameter throws NullPointerException here. Minecraft throws
		 * NoSuchElementException.
		 */
		public <T> T getParameter(LootContextParam<T> p) { return Objects.requireNonNull(getOptionalParameter(p)); }
		public <T> T getOptionalParameter(LootContextParam<T> p) { return (T) params.get(p); }
	}
}
