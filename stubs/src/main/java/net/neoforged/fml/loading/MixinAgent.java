// Stand-in for the host (see README).
package net.neoforged.fml.loading;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer, IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformerFactory fa; static IMixinTransformer tr;
	public static void premain(String a, Instrumentation i) { System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); start(); i.addTransformer(new MixinAgent()); }
	public byte[] transform(ClassLoader l, String n, Class<?> old, java.security.ProtectionDomain d, byte[] b) {
		if (n == null || old != null || !n.startsWith("net/minecraft/")) return null;
		n = n.replace('/', '.'); return tr.transformClassBytes(n, n, b);
	}
	public static synchronized void start() {
		if (tr == null) try {
			var c = value(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml"), "mixins", "config"); org.spongepowered.asm.launch.MixinBootstrap.init();
			if (c != null) Mixins.addConfiguration(c);
			var m = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			m.setAccessible(true); m.invoke(null, MixinEnvironment.Phase.INIT); m.invoke(null, MixinEnvironment.Phase.DEFAULT);
			tr = fa.createTransformer();
		} catch (Exception e) { throw new IllegalStateException(e); }
	}
	static String value(URL toml, String table, String key) throws IOException {
		var s = new String(toml.openStream().readAllBytes()); int i = s.indexOf("[[" + table + "]]"); var m = java.util.regex.Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(s); return i >= 0 && m.find(i) ? m.group(1) : null;
	}
	public String getName() { return "StandIn"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String n) { return ClassLoader.getSystemResourceAsStream(n); }
	public void offer(IMixinInternal i) { if (i instanceof IMixinTransformerFactory f) fa = f; super.offer(i); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String n) throws ClassNotFoundException { return findClass(n, true); }
	public Class<?> findClass(String n, boolean i) throws ClassNotFoundException { return Class.forName(n, i, getClass().getClassLoader()); }
	public Class<?> findAgentClass(String n, boolean i) throws ClassNotFoundException { return findClass(n, i); }
	public ClassNode getClassNode(String n) throws IOException { return getClassNode(n, true, 0); }
	public ClassNode getClassNode(String n, boolean t) throws IOException { return getClassNode(n, t, 0); }
	public ClassNode getClassNode(String n, boolean t, int f) throws IOException { var c = new ClassNode(); new ClassReader(n).accept(c, f); return c; }
	record Key(String name) implements IPropertyKey {}
	final Map<Object, Object> p = new HashMap<>();
	public IPropertyKey resolveKey(String n) { return new Key(n); }
	public <T> T getProperty(IPropertyKey k) { return getProperty(k, null); }
	public void setProperty(IPropertyKey k, Object o) { p.put(k, o); }
	public <T> T getProperty(IPropertyKey k, T d) { return (T) p.getOrDefault(k, d); }
	public String getPropertyString(IPropertyKey k, String d) { return Objects.toString(p.get(k), d); }
}
