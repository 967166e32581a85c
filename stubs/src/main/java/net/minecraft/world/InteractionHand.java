// Stand-in for the host (see README).
package net.minecraft.world;
public enum InteractionHand { MAIN_HAND, OFF_HAND }
