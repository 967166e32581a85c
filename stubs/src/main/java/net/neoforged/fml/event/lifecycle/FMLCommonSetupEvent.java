// Stand-in for the host (see README).
package net.neoforged.fml.event.lifecycle;
import java.util.concurrent.*;
public class FMLCommonSetupEvent extends net.neoforged.bus.api.Event {
	public CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return CompletableFuture.completedFuture(null); }
}
