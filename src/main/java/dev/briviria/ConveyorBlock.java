/*
 * A belt that moves animals standing on it by a fixed step in the FACING direction each time
 * stepOn runs on the server. The fenced variant is a separate block instance whose shape adds two
 * thin rails along the sides parallel to FACING, leaving the ends open. Only getShape is
 * overridden, so the same shape also serves as the collision shape.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A belt that carries the animals standing on it along FACING; the fenced one has the funnel's rails. */
public final class ConveyorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * One pixel thick, so an entity standing on it rests 1/16 above the block, for example at
     * 1.0625 on a block at y 1.
     */
    private static final VoxelShape FLOOR = box(0, 0, 0, 16, 1, 16);
    /**
     * The rails sit on the two x faces and run the full z length, which suits a belt facing NORTH
     * or SOUTH; X_FENCED is the same shape turned for EAST and WEST. Each rail is 24 pixels, 1.5
     * blocks, high.
     */
    private static final VoxelShape Z_FENCED = Shapes.or(FLOOR, box(0, 0, 0, 0.5, 24, 16), box(15.5, 0, 0, 16, 24, 16));
    private static final VoxelShape X_FENCED = Shapes.or(FLOOR, box(0, 0, 0, 16, 24, 0.5), box(0, 0, 15.5, 16, 24, 16));
    /**
     * Fixed per block instance, so plain and fenced belts are two registered blocks rather than
     * one block with a state property.
     */
    public final boolean fenced;

    public ConveyorBlock(boolean fenced, BlockBehaviour.Properties properties) {
        super(properties);
        this.fenced = fenced;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        // Builds a codec that captures this instance's fenced flag, since the properties alone
        // cannot tell the two variants apart.
        return simpleCodec(p -> new ConveyorBlock(fenced, p));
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
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Unfenced belts ignore FACING; fenced ones pick the rail pair from FACING's axis.
        return !fenced ? FLOOR : state.getValue(FACING).getAxis() == Direction.Axis.Z ? Z_FENCED : X_FENCED;
    }

    @Override
    public boolean collisionExtendsVertically(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // Only the fenced rails rise above the cell, so only fenced belts need checking from the
        // cell above.
        return fenced;
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Same rule and step as the funnel's conveyor: 0.09 a tick, horizontal velocity zeroed.
        if (!level.isClientSide && entity instanceof Animal animal && animal.isAlive()
                && !animal.isPassenger() && !animal.isVehicle() && !animal.isLeashed()) {
            // Animals that are riding, ridden or leashed are skipped. The others move by the step
            // directly, for example FACING EAST gives (0.09, 0, 0), and the SELF move still stops
            // at walls and rails.
            animal.move(MoverType.SELF, Vec3.atLowerCornerOf(state.getValue(FACING).getNormal()).scale(0.09));
            // Clearing horizontal velocity means the animal's own walking, or a push, cannot carry
            // it sideways off the belt; only vertical motion such as falling is kept.
            animal.setDeltaMovement(0, animal.getDeltaMovement().y, 0);
            // Marks the velocity as changed so the new value is sent to clients.
            animal.hasImpulse = true;
        }
        // The parent call runs for every entity, whether or not it was moved.
        super.stepOn(level, pos, state, entity);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return rotate(state, mirror.getRotation(state.getValue(FACING)));
    }
}
