// Stand-in for the host (see README).
package net.minecraft.world.level.block.entity;
import java.util.*;
import com.mojang.datafixers.types.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> factory;
	private final Set<Block> validBlocks;
	public BlockEntityType(BlockEntitySupplier<? extends T> f, Set<Block> b, Type<?> d) { factory = f; validBlocks = b; }
	public static ResourceLocation getKey(BlockEntityType<?> t) { return BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t); }
	public T create(BlockPos p, BlockState s) { return factory.create(p, s); }
	public boolean isValid(BlockState s) { return validBlocks.contains(s.getBlock()); }
	public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos p, BlockState s); }
	public record Builder<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
		/**
		 * Set.of throws IllegalArgumentException when the same block is passed twice. Minecraft's
		 * builder copies the blocks into an ImmutableSet, which drops duplicates.
		 */
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> f, Block... b) { return new Builder<>(f, Set.of(b)); }
		public BlockEntityType<T> build(Type<?> d) { return new BlockEntityType<>(factory, validBlocks, d); }
	}
}
