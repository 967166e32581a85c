/*
 * Tracks animals through a sorter lane, emits redstone pulses and lures matching animals into the
 * lane. Server code calls tickSettings and attract. tickSettings runs the pulse timer and counts
 * animals that cross the lane from behind the intake to past its end. attract adds an IntakeGoal
 * to each eligible, reachable animal. The goal keeps running only while owns confirms the sorter,
 * the animal and the exit still qualify. Each setting change goes through settingsChanged, which
 * releases lured animals, forgets partial crossings, syncs clients and updates neighbouring
 * blocks.
 */
package dev.briviria;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SorterBlockEntity extends BlockEntity implements MenuProvider {
    public static final double ATTRACTION_RANGE = 8.0D;
    /**
     * Shared by every sorter so an animal is lured by at most one of them; weak keys let entries
     * disappear with the animal object.
     */
    private static final Map<Animal, SorterBlockEntity> OWNERS = new WeakHashMap<>();
    /**
     * Goals this sorter has installed, keyed by animal UUID; release is the one place entries are
     * removed, together with the goal and the ownership.
     */
    private final Map<UUID, IntakeGoal> attracted = new HashMap<>();
    /**
     * Countdown that throttles full scans in attract; zero means the next call scans.
     */
    private int scanTicks;
    /**
     * Null accepts any species.
     */
    private ResourceLocation species;
    /**
     * When true, age is ignored and the block state's ADULTS value is bypassed.
     */
    private boolean bothAges;
    private boolean enabled = true;
    private boolean attraction = true;
    private boolean signalEnabled = true;
    private int range = 8;
    private int pulseLength = 10;
    /**
     * Remaining ticks of the current output pulse; signal reports 15 while it is positive.
     */
    private int pulseTicks;
    /**
     * Ticks to stay off after a pulse ends, so back-to-back pulses stay separate.
     */
    private int pulseGap;
    /**
     * Passages that arrived while a pulse or gap was active, saturating at Integer.MAX_VALUE.
     */
    private int pendingPulses;
    private int passages;
    /**
     * In-progress lane crossings by UUID. Each starts just behind the intake and is counted once
     * the animal leaves past the lane end.
     */
    private final Map<UUID, Transit> transits = new HashMap<>();

    /**
     * entered records that the animal reached the lane proper; seen is the last game tick it was
     * observed, used to drop stale entries.
     */
    private static final class Transit {
        boolean entered;
        long seen;
    }

    public SorterBlockEntity(BlockPos pos, BlockState state) {
        super(BriviRia.SORTER_ENTITY.get(), pos, state);
    }

    public int attractedCount() {
        return this.attracted.size();
    }

    public ResourceLocation species() {
        return this.species;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public boolean attraction() {
        return this.attraction;
    }

    public int range() {
        return this.range;
    }

    /**
     * 2 = both ages, 1 = adults only (block state ADULTS true), 0 = babies only.
     */
    public int ageMode() {
        return this.bothAges ? 2 : this.getBlockState().getValue(FunnelBlock.ADULTS) ? 1 : 0;
    }

    public boolean signalEnabled() {
        return this.signalEnabled;
    }

    public int pulseLength() {
        return this.pulseLength;
    }

    public int pulseTicks() {
        return this.pulseTicks;
    }

    public int passages() {
        return this.passages;
    }

    public int signal() {
        return this.enabled && this.signalEnabled && this.pulseTicks > 0 ? 15 : 0;
    }

    /**
     * Both ages skips the block's own age test; a null species matches every entity type.
     */
    public boolean accepts(Animal animal) {
        return this.enabled
            && (this.bothAges || FunnelBlock.accepts(this.getBlockState(), animal))
            && (this.species == null || this.species.equals(BuiltInRegistries.ENTITY_TYPE.getKey(animal.getType())));
    }

    public void setSpecies(ResourceLocation value) {
        this.species = value;
        this.settingsChanged();
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
        // Clearing queued and active pulses stops a switch from emitting pulses earned under the
        // old state.
        this.pendingPulses = 0;
        this.pulseGap = 0;
        this.pulseTicks = 0;
        this.settingsChanged();
    }

    public void setAttraction(boolean value) {
        this.attraction = value;
        this.settingsChanged();
    }

    public void setRange(int value) {
        // Out-of-range input is pulled in, e.g. 20 becomes 16 and 0 becomes 2.
        this.range = Math.clamp(value, 2, 16);
        this.settingsChanged();
    }

    public void setSignalEnabled(boolean value) {
        this.signalEnabled = value;
        this.pendingPulses = 0;
        this.pulseGap = 0;
        this.pulseTicks = 0;
        this.settingsChanged();
    }

    public void setPulseLength(int value) {
        this.pulseLength = Math.clamp(value, 5, 40);
        this.settingsChanged();
    }

    /**
     * Mode 2 sets the block to babies-only (mode == 1 is false), but bothAges makes accepts ignore
     * that.
     */
    public void setAgeMode(int mode) {
        this.bothAges = mode == 2;
        if (this.level != null) {
            BlockState state = this.getBlockState();
            if (this.singleGate()) {
                ((SortingGateBlock) state.getBlock()).setAdultMode(this.level, this.worldPosition, state, mode == 1);
            } else {
                ((FunnelBlock) state.getBlock()).setAdultMode(this.level, this.worldPosition, state, mode == 1);
            }
        }
        this.settingsChanged();
    }

    public void clearBothAges() {
        this.bothAges = false;
        this.settingsChanged();
    }

    /**
     * Drops pulse state and runs settingsChanged so neighbours see the output fall before the
     * block turns.
     */
    public void prepareRotation() {
        this.pendingPulses = 0;
        this.pulseGap = 0;
        this.pulseTicks = 0;
        this.settingsChanged();
    }

    /**
     * Releasing animals and clearing transits makes every lure and partial crossing start over
     * under the new settings.
     */
    private void settingsChanged() {
        this.releaseAnimals();
        this.transits.clear();
        this.setChanged();
        if (this.level != null && !this.level.isClientSide) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
            this.notifySignal();
        }
    }

    /**
     * Updates neighbours of each lane block and of the block beneath it. A funnel has three lane
     * blocks and a gate one, so blocks reading signal see the change.
     */
    private void notifySignal() {
        if (this.level == null || this.level.isClientSide) {
            return;
        }
        BlockPos first = this.intake();
        Direction facing = this.getBlockState().getValue(FunnelBlock.FACING);
        for (int i = 0; i < (this.singleGate() ? 1 : 3); i++) {
            BlockPos p = first.relative(facing, i);
            this.level.updateNeighborsAt(p, this.getBlockState().getBlock());
            this.level.updateNeighborsAt(p.below(), this.getBlockState().getBlock());
        }
    }

    /**
     * Pulse cycle: a pulse lasts pulseLength ticks, then pulseGap becomes 2. The next tick lowers
     * it to 1 and the tick after to 0, when a queued pulse may start. That leaves two off ticks
     * between queued pulses.
     */
    public void tickSettings(ServerLevel server) {
        if (this.pulseTicks > 0) {
            --this.pulseTicks;
            if (this.pulseTicks == 0) {
                this.pulseGap = 2;
                this.notifySignal();
            }
        } else {
            if (pulseGap > 0) --pulseGap;
            if (this.pulseGap == 0 && this.pendingPulses > 0 && this.enabled && this.signalEnabled) {
                --this.pendingPulses;
                this.pulseTicks = this.pulseLength;
                this.notifySignal();
            }
        }
        // A disabled sorter tracks nothing and keeps no partial crossings.
        if (!this.enabled) {
            this.transits.clear();
            return;
        }
        BlockPos first = this.intake();
        Direction forward = this.getBlockState().getValue(FunnelBlock.FACING);
        Vec3 center = Vec3.atBottomCenterOf(first);
        Vec3 axis = Vec3.atLowerCornerOf(forward.getNormal());
        long now = server.getGameTime();
        // Coarse box around the intake; the tests below narrow it to the one-block lane.
        for (Animal animal : server.getEntitiesOfClass(Animal.class, new AABB(first).inflate(5.0, 2.0, 5.0))) {
            UUID id = animal.getUUID();
            Vec3 offset = animal.position().subtract(center);
            double along = offset.dot(axis);
            // Sideways distance from the lane centre line, taken from whichever horizontal axis
            // the facing does not use.
            double lateral = forward.getAxis() == Direction.Axis.Z ? offset.x : offset.z;
            // Animals that fail the filter, are too wide or stray out of the lane bounds lose
            // their crossing, so they must re-enter from behind to be counted.
            if (!animal.isAlive() || !this.accepts(animal) || animal.getBbWidth() >= 15.0 / 16.0 || Math.abs(lateral) > 0.42 || offset.y < -0.15 || offset.y > 1.25) {
                this.transits.remove(id);
                continue;
            }
            // Lane end past which a crossing completes, e.g. a 0.9-wide animal in a funnel: 2.5 +
            // 0.45 + 0.05 = 3.0; in a single gate: 1.0.
            double end = (this.singleGate() ? 0.5 : 2.5) + animal.getBbWidth() / 2.0F + 0.05D;
            Transit transit = this.transits.get(id);
            // A crossing starts only in the band from 1.35 to 0.5 blocks behind the intake centre;
            // farther back nothing is started.
            if (along < -0.5D) {
                if (along >= -1.35) {
                    transit = new Transit();
                    this.transits.put(id, transit);
                }
            } else if (transit != null) {
                if (along <= end) {
                    transit.entered = true;
                } else {
                    this.transits.remove(id);
                    // Leaving past the end without having been inside the lane counts nothing.
                    if (transit.entered) {
                        // passage count saturates at int max
                        if (passages < Integer.MAX_VALUE) ++passages;
                        this.setChanged();
                        if (this.signalEnabled) {
                            // Pulses immediately when idle, otherwise queues one for after the
                            // gap.
                            if (this.pulseTicks == 0 && this.pulseGap == 0) {
                                this.pulseTicks = this.pulseLength;
                                this.notifySignal();
                            } else if (pendingPulses < Integer.MAX_VALUE) ++pendingPulses;
                            // saturates at max int, see above
                        }
                    }
                    transit = null;
                }
            }
            if (transit != null) {
                transit.seen = now;
            }
        }
        // Entries not seen for over 20 ticks are dropped, e.g. an animal that wandered off
        // sideways.
        this.transits.values().removeIf(transit -> now - transit.seen > 20L);
    }

    /**
     * Settings only; passages and pulse state are not part of this tag.
     */
    public CompoundTag settingsTag() {
        CompoundTag tag = new CompoundTag();
        if (this.species != null) {
            tag.putString("Species", this.species.toString());
        }
        tag.putBoolean("BothAges", this.bothAges);
        tag.putBoolean("Enabled", this.enabled);
        tag.putBoolean("Attraction", this.attraction);
        tag.putBoolean("SignalEnabled", this.signalEnabled);
        tag.putInt("Range", this.range);
        tag.putInt("PulseLength", this.pulseLength);
        return tag;
    }

    /**
     * Unlike loadAdditional, this path releases animals and syncs clients through settingsChanged.
     */
    public void loadSettings(CompoundTag tag) {
        this.readSettings(tag);
        this.settingsChanged();
    }

    private void readSettings(CompoundTag tag) {
        this.species = tag.contains("Species") ? ResourceLocation.tryParse(tag.getString("Species")) : null;
        // An unknown or unparsable species falls back to any species instead of matching nothing.
        if (this.species != null && !BuiltInRegistries.ENTITY_TYPE.containsKey(this.species)) {
            this.species = null;
        }
        this.bothAges = tag.getBoolean("BothAges");
        // A missing key means true, so a tag without settings yields an enabled sorter with
        // attraction and signal on.
        this.enabled = !tag.contains("Enabled") || tag.getBoolean("Enabled");
        this.attraction = !tag.contains("Attraction") || tag.getBoolean("Attraction");
        this.signalEnabled = !tag.contains("SignalEnabled") || tag.getBoolean("SignalEnabled");
        this.range = tag.contains("Range") ? Math.clamp(tag.getInt("Range"), 2, 16) : 8;
        this.pulseLength = tag.contains("PulseLength") ? Math.clamp(tag.getInt("PulseLength"), 5, 40) : 10;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Same key SorterItem reads for its tooltip.
        tag.put("StockyardSettings", this.settingsTag());
        tag.putInt("Passages", this.passages);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.readSettings(tag.getCompound("StockyardSettings"));
        // Negative stored counts are read as 0.
        this.passages = Math.max(0, tag.getInt("Passages"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, settings and passage count, to clients.
        return this.saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("gui.cattle_funnel.sorter", this.getBlockState().getBlock().getName());
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new SorterMenu(id, inventory, this);
    }

    private boolean singleGate() {
        return this.getBlockState().getBlock() instanceof SortingGateBlock;
    }

    private boolean walkingGate() {
        // True for single gates and non-conveyor funnels; animals walk these lanes themselves.
        return this.singleGate() || this.getBlockState().getBlock() instanceof FunnelBlock funnel && !funnel.conveyor;
    }

    private BlockPos intake() {
        // Single gate: the intake is its own block; funnel: the first lane block from
        // FunnelBlock.start.
        return this.singleGate() ? this.worldPosition : FunnelBlock.start(this.getBlockState(), this.worldPosition);
    }

    /**
     * The animal must be free to be steered: AI on, not leashed, not riding or ridden, not in
     * love, not a sitting pet, and narrower than 15/16 so it fits the lane.
     */
    public boolean eligible(BlockState state, Animal animal) {
        return this.attraction
            && animal.isAlive()
            && !animal.isNoAi()
            && this.accepts(animal)
            && animal.getBbWidth() < 15.0 / 16.0
            && !animal.isLeashed()
            && !animal.isPassenger()
            && !animal.isVehicle()
            && !animal.isInLove()
            && !(animal instanceof TamableAnimal tame && tame.isInSittingPose());
    }

    /**
     * Behind the intake by over half a block, within range as a sphere around the intake centre,
     * and within 2 blocks vertically.
     */
    private boolean onSourceSide(Animal animal, BlockPos intake, Direction forward) {
        Vec3 offset = animal.position().subtract(Vec3.atBottomCenterOf(intake));
        return offset.dot(Vec3.atLowerCornerOf(forward.getNormal())) < -0.5D
            && offset.lengthSqr() <= this.range * this.range
            && Math.abs(offset.y) <= 2.0D;
    }

    /**
     * Same lane bounds tickSettings uses, except conveyor funnels allow only 0.3 blocks of height
     * instead of 1.25.
     */
    private boolean onBelt(Animal animal, BlockPos intake, Direction forward) {
        Vec3 offset = animal.position().subtract(Vec3.atBottomCenterOf(intake));
        double along = offset.dot(Vec3.atLowerCornerOf(forward.getNormal()));
        double lateral = forward.getAxis() == Direction.Axis.Z ? offset.x : offset.z;
        double end = (this.singleGate() ? 0.5 : 2.5) + animal.getBbWidth() / 2.0D + 0.05D;
        return along >= -1.35D
            && along <= end
            && Math.abs(lateral) <= 0.42D
            && offset.y >= -0.15D
            && offset.y <= (this.walkingGate() ? 1.25D : 0.3D);
    }

    /**
     * Exit is one block past a gate or three past a funnel's intake. It must be loaded and have a
     * sturdy floor, and the animal's box must fit there. On a conveyor the animal stands 1/16
     * higher.
     */
    private boolean exitClear(ServerLevel server, Animal animal, BlockPos intake, Direction forward) {
        BlockPos outlet = intake.relative(forward, this.singleGate() ? 1 : 3);
        if (!server.hasChunkAt(outlet) || !server.getBlockState(outlet.below()).isFaceSturdy(server, outlet.below(), Direction.UP)) {
            return false;
        }
        Vec3 target = Vec3.atBottomCenterOf(outlet).add(0, this.walkingGate() ? 0.0D : 1.0D / 16.0D, 0);
        AABB clearance = animal.getBoundingBox().move(target.subtract(animal.position()));
        return server.noCollision(animal, clearance);
    }

    /**
     * Runs every call to drop lures that no longer qualify. A full scan runs only on every tenth
     * call.
     */
    public void attract(ServerLevel server, BlockState state, BlockPos intake, Direction forward) {
        for (IntakeGoal goal : List.copyOf(this.attracted.values())) {
            if (!this.eligible(state, goal.animal)
                || !(this.onSourceSide(goal.animal, intake, forward) || this.onBelt(goal.animal, intake, forward))
                || !this.exitClear(server, goal.animal, intake, forward)) {
                this.release(goal);
            }
        }
        // After a scan sets 9, the next nine calls return early and count down to 0; the tenth
        // call scans.
        if (this.scanTicks-- > 0) {
            return;
        }
        this.scanTicks = 9;
        // Animals path to the block behind the intake; IntakeGoal.tick then steers them in
        // directly.
        BlockPos approach = intake.relative(forward.getOpposite());
        // Animals already in the lane stay lured without needing a fresh path.
        Set<UUID> reachable = new HashSet<>();
        for (IntakeGoal goal : this.attracted.values()) {
            if (this.onBelt(goal.animal, intake, forward)) {
                reachable.add(goal.animal.getUUID());
            }
        }
        for (Animal animal : server.getEntitiesOfClass(Animal.class, new AABB(intake).inflate(this.range, 2.0, this.range))) {
            if (reachable.contains(animal.getUUID())
                || !this.eligible(state, animal)
                || !this.onSourceSide(animal, intake, forward)
                || !this.exitClear(server, animal, intake, forward)) {
                continue;
            }
            // Skips animals another sorter is already luring.
            SorterBlockEntity owner = OWNERS.get(animal);
            if (owner != null && owner != this) {
                continue;
            }
            // Accuracy 0 asks for a path ending on the approach block itself.
            Path path = animal.getNavigation().createPath(approach, 0);
            if (path != null && path.canReach()) {
                reachable.add(animal.getUUID());
                IntakeGoal goal = this.attracted.get(animal.getUUID());
                if (goal == null) {
                    goal = new IntakeGoal(this, animal, path);
                    this.attracted.put(animal.getUUID(), goal);
                    OWNERS.put(animal, this);
                    animal.goalSelector.addGoal(2, goal);
                } else {
                    // An existing goal gets the new path; its tick re-navigates when requested
                    // changes.
                    goal.requested = path;
                }
            }
        }
        // Any lured animal neither in the lane nor given a reachable path this scan is let go.
        for (IntakeGoal goal : List.copyOf(this.attracted.values())) {
            if (!reachable.contains(goal.animal.getUUID())) {
                this.release(goal);
            }
        }
    }

    /**
     * Only clears ownership held by this sorter, so another sorter's claim survives.
     */
    private void release(IntakeGoal goal) {
        this.attracted.remove(goal.animal.getUUID());
        if (OWNERS.get(goal.animal) == this) {
            OWNERS.remove(goal.animal);
        }
        goal.animal.goalSelector.removeGoal(goal);
        goal.stop();
    }

    public void releaseAnimals() {
        for (IntakeGoal goal : List.copyOf(this.attracted.values())) {
            this.release(goal);
        }
        // Forces attract to scan on its next call.
        this.scanTicks = 0;
    }

    @Override
    public void setRemoved() {
        this.releaseAnimals();
        this.pendingPulses = 0;
        this.pulseGap = 0;
        this.pulseTicks = 0;
        this.transits.clear();
        super.setRemoved();
    }

    /**
     * Checked by the goal every tick, so the lure ends once the block entity is gone or replaced,
     * or the animal was released. It also ends once the funnel is incomplete, or the animal, lane
     * or exit no longer qualifies.
     */
    private boolean owns(IntakeGoal goal) {
        if (this.isRemoved()
            || !(this.level instanceof ServerLevel server)
            || !server.hasChunkAt(this.worldPosition)
            || server.getBlockEntity(this.worldPosition) != this
            || this.attracted.get(goal.animal.getUUID()) != goal) {
            return false;
        }
        BlockState state = this.getBlockState();
        // For funnels only the block entity on PART value 1 keeps its goals.
        if ((!this.singleGate() && (!(state.getBlock() instanceof FunnelBlock) || state.getValue(FunnelBlock.PART) != 1))
            || !this.eligible(state, goal.animal)) {
            return false;
        }
        Direction forward = state.getValue(FunnelBlock.FACING);
        BlockPos intake = this.intake();
        return (this.singleGate() ? state.canSurvive(server, this.worldPosition) : ((FunnelBlock) state.getBlock()).complete(server, intake, forward))
            && (this.onSourceSide(goal.animal, intake, forward) || this.onBelt(goal.animal, intake, forward))
            && this.exitClear(server, goal.animal, intake, forward);
    }

    /**
     * Movement goal added at priority 2. It follows the path from attract until the animal nears
     * the intake, then drives the move control directly.
     */
    private static final class IntakeGoal extends Goal {
        private final SorterBlockEntity sorter;
        private final Animal animal;
        private Path requested;
        private Path assigned;
        private Path lastRequested;
        private boolean preciseApproach;

        private IntakeGoal(SorterBlockEntity sorter, Animal animal, Path path) {
            this.sorter = sorter;
            this.animal = animal;
            this.requested = path;
            // Claims movement so other movement goals of the same or lower priority wait.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // A goal with no path yet cannot start but can keep running once started.
            return this.sorter.owns(this) && this.requested != null;
        }

        @Override
        public boolean canContinueToUse() {
            return this.sorter.owns(this);
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void start() {
            this.navigate();
        }

        @Override
        public void tick() {
            BlockState state = this.sorter.getBlockState();
            Vec3 axis = Vec3.atLowerCornerOf(state.getValue(FunnelBlock.FACING).getNormal());
            Vec3 intake = Vec3.atBottomCenterOf(this.sorter.intake());
            // Walking lanes: once in the lane or within 1.5 blocks of the approach point,
            // navigation is replaced by direct steering.
            if (this.sorter.walkingGate()
                && (this.sorter.onBelt(this.animal, this.sorter.intake(), state.getValue(FunnelBlock.FACING))
                    || this.animal.distanceToSqr(intake.subtract(axis)) < 2.25D)) {
                this.animal.getNavigation().stop();
                this.assigned = null;
                this.preciseApproach = true;
                Vec3 offset = this.animal.position().subtract(intake);
                double along = offset.dot(axis);
                double lateral = state.getValue(FunnelBlock.FACING).getAxis() == Direction.Axis.Z ? offset.x : offset.z;
                // An animal over 0.65 blocks behind and off-centre is first lined up half a block
                // in front of the intake. Otherwise it is pushed 0.3 blocks past the exit, e.g.
                // 3.3 blocks forward in a funnel.
                Vec3 target = along < -0.65D && Math.abs(lateral) > 0.01D
                    ? intake.subtract(axis.scale(0.5D))
                    : intake.add(axis.scale(this.sorter.singleGate() ? 1.3D : 3.3D));
                this.animal.getMoveControl().setWantedPosition(target.x, target.y, target.z, 1.1D);
                return;
            }
            // Conveyor funnels: animals on the belt are held in place rather than walked.
            if (this.sorter.onBelt(this.animal, BlockPos.containing(intake), state.getValue(FunnelBlock.FACING))) {
                this.animal.getNavigation().stop();
                this.preciseApproach = false;
                this.assigned = null;
                this.animal.getMoveControl().setWantedPosition(this.animal.getX(), this.animal.getY(), this.animal.getZ(), 0.0D);
            } else if (this.animal.distanceToSqr(intake.subtract(axis)) < 2.25D) {
                this.animal.getNavigation().stop();
                this.assigned = null;
                this.preciseApproach = true;
                // Aims 0.85 blocks in front of the intake centre so the animal lands at the belt
                // start.
                Vec3 target = intake.subtract(axis.scale(0.85D));
                this.animal.getMoveControl().setWantedPosition(target.x, target.y, target.z, 1.1D);
            } else if (this.lastRequested != this.requested || this.animal.getNavigation().getPath() != this.assigned) {
                this.navigate();
            }
        }

        /**
         * assigned is set only when moveTo accepts the path; lastRequested is updated either way.
         */
        private void navigate() {
            if (this.animal.getNavigation().moveTo(this.requested, 1.1D)) {
                this.assigned = this.animal.getNavigation().getPath();
            }
            this.lastRequested = this.requested;
        }

        @Override
        public void stop() {
            // Stops navigation only if it still runs this goal's path, leaving other goals' paths
            // intact.
            if (this.assigned != null && this.animal.getNavigation().getPath() == this.assigned) {
                this.animal.getNavigation().stop();
            }
            // After direct steering, pins the wanted position to the current spot so the move
            // control stops pushing toward the old target.
            if (this.preciseApproach && this.animal.getNavigation().isDone()) {
                this.animal.getMoveControl().setWantedPosition(this.animal.getX(), this.animal.getY(), this.animal.getZ(), 0.0D);
            }
            this.preciseApproach = false;
            this.assigned = null;
            this.lastRequested = null;
        }
    }
}
