package dev.briviria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.ModLoader;

/** A loaded mod and an empty level with a stone floor at y 0, worked by one player, as the tests' world. */
final class Stockyard {
    static final ModLoader LOADER = ModLoader.load();
    final ServerLevel level = ServerLevel.empty();
    final ServerPlayer player = new ServerPlayer(level);

    Stockyard() {
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(0.5, 1, 8.5);
        level.addFreshEntity(player);
    }

    /** The player, facing {@code facing}, uses {@code item} on the top of the block below {@code pos}. */
    void place(ItemLike item, BlockPos pos, Direction facing) {
        player.setYRot(switch (facing) { case SOUTH -> 0; case WEST -> 90; case NORTH -> 180; default -> 270; });
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.useBlock(pos.below(), Direction.UP);
    }

    /** The player uses the block at {@code pos} with an empty hand, sneaking or not. */
    void use(BlockPos pos, boolean sneak) {
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.setShiftKeyDown(sneak);
        player.useBlock(pos, Direction.UP);
        player.setShiftKeyDown(false);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
