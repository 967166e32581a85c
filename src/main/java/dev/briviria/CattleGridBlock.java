/*
 * Gives animals a collision box 2.5 blocks tall, while every other collision context meets a plain
 * full cube, and keeps pathfinding from routing over the block. Placement stores the player's
 * horizontal facing. onPlace schedules the first block tick and each tick schedules the next, so
 * from then on the block checks its column every game tick. Each check pushes any animal in the
 * column out along the FACING axis, so FACING decides which two sides animals can be sent to.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Players and carts cross it; animals meet a barrier 1.5 blocks above its top and are moved out if found inside it. */
public final class CattleGridBlock extends Block {
    /**
     * The block has no fields of its own, so the codec only needs the properties.
     */
    private static final MapCodec<CattleGridBlock> CODEC = simpleCodec(CattleGridBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Measured in pixels: 40 / 16 = 2.5 blocks tall.
     */
    private static final VoxelShape ANIMAL_BARRIER = box(0, 0, 0, 16, 40, 16);

    public CattleGridBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A context with no entity, or with any entity that is not an Animal, falls through to the
        // full cube, and that cube is what players walk across.
        return context instanceof EntityCollisionContext entityContext && entityContext.getEntity() instanceof Animal
                ? ANIMAL_BARRIER : Shapes.block();
    }

    @Override
    public boolean collisionExtendsVertically(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // The animal shape reaches 1.5 blocks into the cells above, and returning true makes
        // collision checks in those cells still consult this block.
        return true;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // Never reported as pathfindable, so mob navigation does not plan routes across the grid.
        return false;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {
        // Starts the one-tick loop that tick keeps alive; without it the block would never check
        // for animals.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Rescheduled before any animal is moved, so the loop keeps running whether or not an
        // animal is found.
        level.scheduleTick(pos, this, 1);
        // Unit vector of FACING, for example NORTH gives (0, 0, -1); only the position along this
        // axis is changed.
        Vec3 axis = Vec3.atLowerCornerOf(state.getValue(FACING).getNormal());
        Vec3 centre = Vec3.atBottomCenterOf(pos);
        // Searches the block's own cell stretched two blocks up, so animals standing on top of the
        // barrier are found too.
        for (Animal animal : level.getEntitiesOfClass(Animal.class, new AABB(pos).expandTowards(0, 2, 0))) {
            // An animal inside the barrier, or on top of it, is moved out along FACING's axis to
            // the side it is nearer to.
            double along = animal.position().subtract(centre).dot(axis);
            // Worked example, facing EAST, with a sheep of width 0.9 standing 0.2 east of centre:
            // along = 0.2 and target = 0.51 + 0.45 = 0.96, so it moves 0.76 east. Its box then
            // starts 0.51 from centre, past the cell edge at 0.5, so the next tick's search no
            // longer finds it. An animal exactly at the centre goes the positive way, and as a
            // SELF move the push can still be cut short by walls.
            animal.move(MoverType.SELF, axis.scale((along >= 0 ? 1 : -1) * (0.51 + animal.getBbWidth() / 2) - along));
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // FACING is the only property, so turning it is the whole rotation.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is applied as the rotation it implies for the current FACING.
        return rotate(state, mirror.getRotation(state.getValue(FACING)));
    }
}
