/*
 * Registers, on the client mod bus, the screen factory for each of three menu types: the sorter
 * menu opens a SorterScreen, while the shearer and milker menus share MachineScreen, which picks
 * its layout from the menu's milker flag.
 */
package dev.briviria.client;

import dev.briviria.BriviRia;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "cattle_funnel", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    @SubscribeEvent
    public static void screens(RegisterMenuScreensEvent event) {
        event.register(BriviRia.SORTER_MENU.get(), (menu, inventory, title) -> new SorterScreen(menu, inventory, title));
        event.register(BriviRia.SHEARER_MENU.get(), (menu, inventory, title) -> new MachineScreen(menu, inventory, title));
        event.register(BriviRia.MILKER_MENU.get(), (menu, inventory, title) -> new MachineScreen(menu, inventory, title));
    }
}
