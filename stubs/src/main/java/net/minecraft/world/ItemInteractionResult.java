// Stand-in for the host (see README).
package net.minecraft.world;
public enum ItemInteractionResult {
	SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION, FAIL;
	public boolean consumesAction() { return ordinal() < 2; }
	public InteractionResult result() { return InteractionResult.valueOf(this == PASS_TO_DEFAULT_BLOCK_INTERACTION ? "PASS" : name()); }
}
