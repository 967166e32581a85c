/*
 * Runs a three-block animal funnel. Placement lays three states in a row along the placer's
 * facing, numbered by PART, and the middle one owns a SorterBlockEntity and a tick that
 * reschedules itself every game tick. That tick checks the row is intact and lets the block entity
 * attract animals. Then it either opens the gate while an accepted animal stands in the middle
 * block or, in the conveyor variant, slides accepted animals on the floor forward and toward the
 * centreline. The middle block's collision adds a wall that only accepted animals pass, sneak-use
 * flips the accepted age on all three parts, and replacing one part clears the matching others and
 * releases held animals.
 */
package dev.briviria;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class FunnelBlock extends Block implements EntityBlock {
    public static final MapCodec<FunnelBlock> CODEC = simpleCodec(FunnelBlock::new);
    /**
     * Builds the walking variant with conveyor false; codec() returns this one for that variant,
     * while CODEC goes through the one-argument constructor and yields a conveyor.
     */
    private static final MapCodec<FunnelBlock> WALKING_CODEC = simpleCodec(p -> new FunnelBlock(false, p));
    /**
     * True moves animals along and adds a floor to collision; false only drives the OPEN gate
     * state, and animals walk on the ground beneath.
     */
    public final boolean conveyor;
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Position in the row along FACING: 0 is the entry, 1 the middle holding the sorter, 2 the
     * exit.
     */
    public static final IntegerProperty PART = IntegerProperty.create("part", 0, 2);
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final BooleanProperty ADULTS = BooleanProperty.create("adults");
    private static final VoxelShape FLOOR = box(0, 0, 0, 16, 1, 16);
    /**
     * Side rails half a pixel thick and 24 pixels high; the Z pair is used when FACING lies on the
     * Z axis, so the rails run along the path.
     */
    private static final VoxelShape Z_RAILS = Shapes.or(box(0, 0, 0, 0.5, 24, 16), box(15.5, 0, 0, 16, 24, 16));
    private static final VoxelShape X_RAILS = Shapes.or(box(0, 0, 0, 16, 24, 0.5), box(0, 0, 15.5, 16, 24, 16));
    /**
     * Support shape offered to neighbours: the one-pixel floor plus one-pixel, full-height side
     * walls.
     */
    private static final VoxelShape Z_SUPPORT = Shapes.or(FLOOR, box(0, 0, 0, 1, 16, 16), box(15, 0, 0, 16, 16, 16));
    private static final VoxelShape X_SUPPORT = Shapes.or(FLOOR, box(0, 0, 0, 16, 16, 1), box(0, 0, 15, 16, 16, 16));

    public FunnelBlock(BlockBehaviour.Properties p) {
        this(true, p);
    }

    public FunnelBlock(boolean conveyor, BlockBehaviour.Properties p) {
        super(p);
        this.conveyor = conveyor;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(PART, 0).setValue(OPEN, false).setValue(ADULTS, false));
    }

    protected MapCodec<? extends Block> codec() {
        return conveyor ? CODEC : WALKING_CODEC;
    }

    public BlockEntity newBlockEntity(BlockPos p, BlockState s) {
        // Only the middle part gets a block entity; tick creates one later if it is missing.
        return s.getValue(PART) == 1 ? new SorterBlockEntity(p, s) : null;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        b.add(FACING, PART, OPEN, ADULTS);
    }

    /**
     * With ADULTS false, a baby gives true != false and is accepted, while an adult gives false !=
     * false and is refused.
     */
    public static boolean accepts(BlockState state, Animal a) {
        return a.isBaby() != state.getValue(ADULTS);
    }

    /**
     * Does nothing unless the row is complete; held animals are released first, and all three
     * parts get the new mode with OPEN reset to closed.
     */
    public void setAdultMode(Level level, BlockPos p, BlockState s, boolean a) {
        BlockPos st = start(s, p);
        Direction d = s.getValue(FACING);
        if (!complete(level, st, d)) return;
        if (level.getBlockEntity(st.relative(d)) instanceof SorterBlockEntity be) be.releaseAnimals();
        for (int i = 0; i < 3; i++) {
            BlockPos q = st.relative(d, i);
            level.setBlock(q, level.getBlockState(q).setValue(ADULTS, a).setValue(OPEN, false), UPDATE_ALL);
        }
    }

    /**
     * Plain use opens the settings screen; sneak-use toggles the age mode on the server only,
     * clears both age settings on the controller and shows the new mode in the action bar.
     */
    protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult h) {
        if (!pl.isShiftKeyDown()) return SorterSettings.open(l, p, s, pl);
        // An incomplete funnel can't change mode, so nothing is cleared and no message is shown.
        if (!l.isClientSide && complete(l, start(s, p), s.getValue(FACING))) {
            SorterBlockEntity be = SorterSettings.controller(l, p, s);
            if (be != null) be.clearBothAges();
            boolean a = !s.getValue(ADULTS); setAdultMode(l, p, s, a);
            pl.displayClientMessage(Component.translatable(a ? "message.cattle_funnel.adults" : "message.cattle_funnel.babies"), true);
        }
        return InteractionResult.sidedSuccess(l.isClientSide);
    }

    /**
     * Every part is a signal source; direct power equals weak power, so the SorterSettings
     * strength also reaches through a solid block.
     */
    protected boolean isSignalSource(BlockState s) { return true; }
    protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return SorterSettings.signal(l, p, s); }
    protected int getDirectSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return getSignal(s, l, p, d); }
    /**
     * SorterSettings decides the final drops from the base loot.
     */
    @Override
    protected List<ItemStack> getDrops(BlockState s, LootParams.Builder b) { return SorterSettings.drops(super.getDrops(s, b), s, b); }

    /**
     * All three target cells along the player's facing must be inside the world border,
     * replaceable, free of fluid, on a sturdy top face and with air above; any failure returns
     * null and refuses placement, otherwise the clicked cell becomes part 0.
     */
    public BlockState getStateForPlacement(BlockPlaceContext c) {
        Direction d = c.getHorizontalDirection();
        for (int i = 0; i < 3; i++) {
            BlockPos p = c.getClickedPos().relative(d, i);
            if (!c.getLevel().getWorldBorder().isWithinBounds(p) || !c.getLevel().getBlockState(p).canBeReplaced(c)
                    || !c.getLevel().getFluidState(p).isEmpty()
                    || !c.getLevel().getBlockState(p.below()).isFaceSturdy(c.getLevel(), p.below(), Direction.UP)
                    || !c.getLevel().getBlockState(p.above()).isAir()) return null;
        }
        return defaultBlockState().setValue(FACING, d);
    }

    /**
     * Parts 1 and 2 copy the placed state, so all three share FACING and the mode flags; then the
     * middle part's tick loop starts and the item goes to SorterSettings.
     */
    public void setPlacedBy(Level level, BlockPos p, BlockState s, LivingEntity e, ItemStack i) {
        Direction d = s.getValue(FACING);
        for (int k = 1; k < 3; k++) level.setBlock(p.relative(d, k), s.setValue(PART, k), UPDATE_ALL);
        level.scheduleTick(p.relative(d), this, 1);
        SorterSettings.placed(level, p, s, i);
    }

    /**
     * Steps back along FACING by PART: part 2 at z=-2 facing north, toward -z, gives
     * relative(NORTH, -2), which is z=0, the entry.
     */
    public static BlockPos start(BlockState s, BlockPos p) {
        return p.relative(s.getValue(FACING), -s.getValue(PART));
    }

    /**
     * True only if the cell i steps from st holds this block with facing d and PART i and stands
     * on a sturdy top face; a foreign funnel block, a turned part or a removed floor all fail it.
     */
    public boolean complete(LevelReader l, BlockPos st, Direction d) {
        for (int i = 0; i < 3; i++) {
            BlockState s = l.getBlockState(st.relative(d, i)); BlockPos g = st.relative(d, i).below();
            if (!s.is(this) || s.getValue(FACING) != d || s.getValue(PART) != i || !l.getBlockState(g).isFaceSturdy(l, g, Direction.UP)) return false;
        }
        return true;
    }

    /**
     * Starts the middle part's tick loop whenever that state is set, including through setBlock
     * without setPlacedBy.
     */
    protected void onPlace(BlockState s, Level l, BlockPos p, BlockState o, boolean m) {
        if (s.getValue(PART) == 1) l.scheduleTick(p, this, 1);
    }

    @Override
    protected void onRemove(BlockState s, Level l, BlockPos p, BlockState n, boolean m) {
        // Runs only when the block becomes something else, so OPEN or ADULTS changes skip it;
        // another cell is cleared only while it still matches facing and part, which leaves a
        // neighbouring funnel alone.
        if (!n.is(this)) {
            BlockPos st = start(s, p); Direction d = s.getValue(FACING);
            if (l.getBlockEntity(st.relative(d)) instanceof SorterBlockEntity be) be.releaseAnimals();
            for (int i = 0; i < 3; i++) {
                BlockPos q = st.relative(d, i); BlockState b = l.getBlockState(q);
                if (!q.equals(p) && b.is(this) && b.getValue(FACING) == d && b.getValue(PART) == i) l.setBlock(q, Blocks.AIR.defaultBlockState(), UPDATE_ALL);
            }
        }
        super.onRemove(s, l, p, n, m);
    }

    protected VoxelShape getBlockSupportShape(BlockState s, BlockGetter l, BlockPos p) {
        return s.getValue(FACING).getAxis() == Direction.Axis.Z ? Z_SUPPORT : X_SUPPORT;
    }
    /**
     * Lets the 24-pixel rails and gate block entities the way a fence does.
     */
    public boolean collisionExtendsVertically(BlockState s, BlockGetter l, BlockPos p, Entity e) { return true; }

    /**
     * The conveyor variant adds the floor; on the middle part a two-pixel wall across the path is
     * added unless the colliding entity is an animal SorterSettings accepts, so contexts without
     * an entity get the wall.
     */
    protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        boolean z = s.getValue(FACING).getAxis() == Direction.Axis.Z;
        VoxelShape shape = conveyor ? Shapes.or(FLOOR, z ? Z_RAILS : X_RAILS) : z ? Z_RAILS : X_RAILS;
        Entity e = c instanceof EntityCollisionContext ec ? ec.getEntity() : null;
        if (s.getValue(PART) == 1 && !(e instanceof Animal a && SorterSettings.accepts(l, p, s, a))) shape = Shapes.or(shape, z ? box(0, 1, 7, 16, 24, 9) : box(7, 1, 0, 9, 24, 16));
        return shape;
    }
    /**
     * The empty context makes the middle part's outline include the gate.
     */
    protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return getCollisionShape(s, l, p, CollisionContext.empty());
    }
    /**
     * An empty occlusion shape keeps neighbouring faces drawn behind the thin rails.
     */
    protected VoxelShape getOcclusionShape(BlockState s, BlockGetter l, BlockPos p) { return Shapes.empty(); }
    protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
    protected BlockState rotate(BlockState s, Rotation r) { return s.setValue(FACING, r.rotate(s.getValue(FACING))); }
    protected BlockState mirror(BlockState s, Mirror m) { return rotate(s, m.getRotation(s.getValue(FACING))); }

    /**
     * Only the middle part ticks, and it reschedules before any early return so the loop keeps
     * running.
     */
    protected void tick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {
        if (s.getValue(PART) != 1) return; Direction d = s.getValue(FACING); BlockPos st = start(s, p); l.scheduleTick(p, this, 1);
        // Recreates a missing block entity; an incomplete row releases held animals and stops
        // here.
        if (!(l.getBlockEntity(p) instanceof SorterBlockEntity)) l.setBlockEntity(new SorterBlockEntity(p, s));
        SorterBlockEntity be = (SorterBlockEntity) l.getBlockEntity(p); be.tickSettings(l);
        if (!complete(l, st, d)) { be.releaseAnimals(); return; }
        be.attract(l, s, st, d);
        // c is the entry's bottom centre and a the unit step along FACING; below, f is an animal's
        // distance along the path from c and x its sideways offset, so the middle block spans f
        // from 0.5 to 1.5.
        Vec3 c = Vec3.atBottomCenterOf(st), a = Vec3.atLowerCornerOf(d.getNormal());
        if (!conveyor) {
            // Walking variant: open while a live accepted animal near the middle block has f
            // between 0.3 and 1.7 and sits within 0.45 of the centreline.
            boolean o = l.getEntitiesOfClass(Animal.class, new AABB(p).inflate(.5), e -> e.isAlive() && be.accepts(e)).stream().anyMatch(e -> {
                Vec3 w = e.position().subtract(c); double f = w.dot(a), x = d.getAxis() == Direction.Axis.Z ? w.x : w.z;
                return f > .3 && f < 1.7 && Math.abs(x) < .45;
            });
            // The change goes to clients without notifying neighbours.
            if (o != s.getValue(OPEN)) l.setBlock(p, s.setValue(OPEN, o), UPDATE_CLIENTS);
            return;
        }
        boolean o = false;
        // The search box spans all three cells, widened by 1.5 sideways and 0.5 vertically.
        for (Animal e : l.getEntitiesOfClass(Animal.class, new AABB(st).expandTowards(a.scale(2)).inflate(1.5, .5, 1.5), be::accepts)) {
            if (!e.isAlive() || e.isPassenger() || e.isVehicle() || e.isLeashed()) continue;
            // The ground probe below is a slab 0.08 deep under the feet, narrowed by 0.001 per
            // side so that touching side walls don't count as ground.
            AABB b = e.getBoundingBox();
            // only animals standing on something get moved
            if (l.noCollision(e, new AABB(b.minX + .001, b.minY - .08, b.minZ + .001, b.maxX - .001, b.minY, b.maxZ - .001))) continue;
            Vec3 w = e.position().subtract(c); double f = w.dot(a), x = d.getAxis() == Direction.Axis.Z ? w.x : w.z;
            // Keeps animals from 1.35 behind the entry centre until their back edge is 0.05 past
            // the exit; width 0.9 gives an upper limit of 2.5 + 0.45 + 0.05 = 3.0.
            if (f < -1.35 || f > 2.5 + e.getBbWidth() / 2 + .05 || Math.abs(x) > .42 || w.y < -.15 || w.y > .3) continue;
            // Lifts an entering animal onto the one-pixel floor when its front edge is within 0.09
            // of the entry's back face, it sits at most 0.08 below the floor top and there is room
            // above; standing at ground level, w.y is 0, so fix is 0.0625.
            double fix = 1 / 16D - w.y; if (f < 0 && f + e.getBbWidth() / 2 + .09 > -.5 && fix > 0 && fix <= .08 && l.noCollision(e, b.move(0, fix, 0))) e.move(MoverType.SELF, new Vec3(0, fix, 0));
            // An animal in the middle zone opens the gate, and its pathfinding is stopped so it
            // doesn't steer against the push.
            if (f > .3 && f < 1.7) o = true; e.getNavigation().stop();
            // Sideways pull toward the centreline, capped at 0.035 per tick: x = 0.1 gives -0.035,
            // x = 0.02 gives -0.02.
            double push = Math.clamp(-x, -.035, .035);
            // Forward step is 0.09 blocks per tick along FACING.
            Vec3 move = a.scale(.09).add(d.getAxis() == Direction.Axis.Z ? new Vec3(push, 0, 0) : new Vec3(0, 0, push));
            e.move(MoverType.SELF, move);
            // Horizontal velocity is zeroed so this move alone carries the animal, with vertical
            // motion kept; hasImpulse marks the change for syncing.
            e.setDeltaMovement(0, e.getDeltaMovement().y, 0); e.hasImpulse = true;
        }
        if (o != s.getValue(OPEN)) l.setBlock(p, s.setValue(OPEN, o), UPDATE_CLIENTS);
    }
}
