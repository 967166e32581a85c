// Stand-in for the host (see README).
package net.minecraft.tags;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new HashMap<>();
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
	/**
	 * Membership is read once from tag JSON files under data/ and vanilla/data/ on the class path
	 * and then cached, and each file's replace flag is ignored.
	 */
	public boolean contains(ResourceLocation id) { return RESOLVED.computeIfAbsent(this, k -> resolve(location, new HashSet<>())).contains(id); }
	private Set<ResourceLocation> resolve(ResourceLocation tag, Set<ResourceLocation> seen) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		if (seen.add(tag)) try {
			for (var root : List.of("data/", "vanilla/data/")) for (var u : Collections.list(TagKey.class.getClassLoader().getResources(root + tag.getNamespace() + "/tags/" + registry.location().getPath() + "/" + tag.getPath() + ".json"))) {
				var json = JsonParser.parseReader(new InputStreamReader(u.openStream())).getAsJsonObject();
				for (var e : json.getAsJsonArray("values")) {
					String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
					if (v.startsWith("#")) out.addAll(resolve(ResourceLocation.parse(v.substring(1)), seen)); else out.add(ResourceLocation.parse(v));
				}
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return out;
	}
}
