// Stand-in for the host (see README).
package net.neoforged.fml.loading;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
/**
 * Unlike NeoForge, this stub loads a single mod: it reads class-file annotations under the folder
 * or jar holding neoforge.mods.toml, builds the mod, then posts every event on the calling thread
 * in one fixed order.
 */
public class ModLoader {
	static final List<Registry<?>> ORDER = List.of(BLOCK, FLUID, ITEM, ENTITY_TYPE, BLOCK_ENTITY_TYPE, MENU, CREATIVE_MODE_TAB, POINT_OF_INTEREST_TYPE, VILLAGER_PROFESSION);
	static ModLoader instance;
	public final String modId;
	public final IEventBus modBus = BusBuilder.builder().build();
	public final Object mod;
	public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
	public static synchronized ModLoader load() { return instance != null ? instance : (instance = new ModLoader()); }
	private ModLoader() {
		net.minecraft.server.Bootstrap.bootStrap();
		var toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
		Class<?> m = null;
		try (var fs = toml.getProtocol().equals("jar") ? FileSystems.newFileSystem(toml.toURI(), Map.of()) : null) {
			modId = MixinAgent.value(toml, "mods", "modId"); MixinAgent.start();
			for (var f : Files.walk(Path.of(toml.toURI()).resolve("../..").normalize()).filter(f -> f.toString().endsWith(".class")).toList()) {
				var n = new ClassNode(); new ClassReader(Files.readAllBytes(f)).accept(n, ClassReader.SKIP_CODE);
				if (n.visibleAnnotations != null) for (var a : n.visibleAnnotations) {
					var v = new HashMap<>(); var c = n.name.replace('/', '.');
					for (int i = 0; a.values != null && i < a.values.size(); i += 2) v.put(a.values.get(i), a.values.get(i + 1) instanceof String[] e ? e[1] : a.values.get(i + 1));
					if (a.desc.equals("Lnet/neoforged/fml/common/Mod;") && modId.equals(v.get("value"))) m = Class.forName(c);
					// The Dist filter on EventBusSubscriber is ignored here, so client-only
					// subscribers are registered too, unlike NeoForge, which skips them on the
					// wrong side.
					if (a.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;") && modId.equals(v.getOrDefault("modid", modId))) ("MOD".equals(v.get("bus")) ? modBus : net.neoforged.neoforge.common.NeoForge.EVENT_BUS).register(Class.forName(c));
				}
			}
			mod = m.getConstructor(IEventBus.class).newInstance(modBus);
		} catch (Exception e) { throw new IllegalStateException(e); }
		// RegisterEvent fires only for the nine registries in ORDER, not for every registry as in
		// NeoForge.
		for (var r : ORDER) modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(r.key(), r));
		modBus.post(new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent()); modBus.post(new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent());
		for (var tab : CREATIVE_MODE_TAB) {
			var k = CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow();
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS, false, RegistryAccess.EMPTY));
			modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab, k)); tabContents.put(k, List.copyOf(tab.getDisplayItems()));
		}
		// Posted whatever the side, unlike NeoForge, which fires this client event only on the
		// client.
		modBus.post(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
	}
	public static void main(String[] args) {
		var l = load(); var ns = l.modId; var pkg = l.mod.getClass().getPackageName() + "."; java.util.function.Predicate<ResourceLocation> mine = id -> id.getNamespace().equals(ns);
		for (var r : ORDER) System.out.println(r.key().location().getPath() + ": " + r.keySet().stream().filter(mine).toList());
		l.tabContents.forEach((k, v) -> { if (mine.test(k.location())) System.out.println("tab " + k.location() + ": " + v.stream().map(s -> ITEM.getKey(s.getItem())).toList()); });
		for (var p : VILLAGER_PROFESSION) if (mine.test(VILLAGER_PROFESSION.getKey(p))) {
			var w = net.minecraft.world.entity.ai.behavior.VillagerGoalPackages.getWorkPackage(p, 0.5F).stream().map(e -> e.getSecond().getClass().getName()).toList();
			System.out.println("mixins applied: " + w.stream().anyMatch(n -> n.startsWith(pkg)) + " (" + VILLAGER_PROFESSION.getKey(p) + " work package: " + w + ")");
		}
		System.exit(0);
	}
}
