// Stand-in for the host (see README).
package net.minecraft.network.chat;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
public class MutableComponent implements Component {
	private static final Map<String, String> LANG = new HashMap<>();
	private final String text, key;
	private final Object[] args;
	MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
	public String getString() {
		if (key == null) return text;
		int[] next = {0};
		return Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])").matcher(LANG.getOrDefault(key, key)).replaceAll(m -> {
			if (m.group(2).equals("%")) return "%";
			int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next[0]++;
			Object a = i < args.length ? args[i] : "";
			return Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a));
		});
	}
	static {
		try {
			// Only en_us language files in directories on the class path are read, and resources
			// inside jar files are skipped, whereas Minecraft loads its language from all loaded
			// resources.
			for (var u : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) if (u.getProtocol().equals("file"))
				for (Path ns : Files.list(Path.of(u.toURI())).toList()) { Path f = ns.resolve("lang/en_us.json"); if (Files.isRegularFile(f)) JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString())); }
		} catch (Exception e) { throw new IllegalStateException(e); }
	}
	public boolean equals(Object o) { return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && Arrays.deepEquals(c.args, args); }
	public int hashCode() { return Objects.hash(text, key, Arrays.deepHashCode(args)); }
}
