// Stand-in for the host (see README).
package net.neoforged.fml.common;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface EventBusSubscriber {
	/**
	 * Empty by default here; NeoForge defaults to both sides.
	 */
	net.neoforged.api.distmarker.Dist[] value() default {}; String modid() default ""; Bus bus() default Bus.GAME; enum Bus { GAME, MOD }
}
