// Stand-in for the host (see README).
package net.minecraft.resources;
public record ResourceLocation(String getNamespace, String getPath) {
	/**
	 * An empty namespace or path throws here, whereas Minecraft checks each character and so
	 * accepts empty strings.
	 */
	public ResourceLocation { if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Bad id: " + getNamespace + ":" + getPath); }
	public static ResourceLocation fromNamespaceAndPath(String ns, String path) { return new ResourceLocation(ns, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String s) { int i = s.indexOf(':'); return new ResourceLocation(i < 1 ? "minecraft" : s.substring(0, i), s.substring(i + 1)); }
	public static ResourceLocation tryParse(String s) { try { return parse(s); } catch (IllegalArgumentException e) { return null; } }
	public String toString() { return getNamespace + ":" + getPath; }
}
