// Stand-in for the host (see README).
package net.minecraft.sounds;
import net.minecraft.resources.*;
public final class SoundEvents {
	public static final SoundEvent COW_MILK = register("entity.cow.milk"), GOAT_MILK = register("entity.goat.milk"), GENERIC_EAT = register("entity.generic.eat"),
			CROP_PLANTED = register("item.crop.plant"), ITEM_FRAME_ROTATE_ITEM = register("entity.item_frame.rotate_item"), VILLAGER_WORK_BUTCHER = register("entity.villager.work_butcher");
	private static SoundEvent register(String id) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id)); }
}
