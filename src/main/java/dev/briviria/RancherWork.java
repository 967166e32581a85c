/*
 * Drives a rancher villager's work around its trough job site: each scan picks one target, walks
 * to it and acts once it is close. The search checks targets in a fixed order: a breedable animal,
 * then a loose item drop, then a ripe crop or empty farmland. checkExtraStartConditions stores the
 * target in entityTarget or cropTarget. start publishes walk and look memories, and tick checks
 * every 10 ticks whether the target is in reach. When the target is handled, tick sets finished so
 * the run ends. stop erases only the memories this behavior set and delays the next scan. The
 * public static helpers recheck their own preconditions, so they do not depend on this instance's
 * state.
 */
package dev.briviria;

import com.google.common.collect.ImmutableMap;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import org.jetbrains.annotations.Nullable;

/**
 * The base class starts this only when a JOB_SITE memory is present and no WALK_TARGET is set, and
 * the 200 passed to it caps how long one run lasts.
 */
public final class RancherWork extends Behavior<Villager> {
    public static final int WORK_RADIUS = 12;
    /**
     * Game time before which no new target search runs, which keeps the costly scans infrequent.
     */
    private long nextScan;
    /**
     * At most one of entityTarget and cropTarget is set after a successful search, and start
     * relies on that.
     */
    private @Nullable Entity entityTarget;
    private @Nullable BlockPos cropTarget;
    /**
     * These are kept so stop can tell, by identity, whether the brain still holds the exact
     * objects this run created.
     */
    private WalkTarget assignedWalk;
    private PositionTracker assignedLook;
    private boolean finished;

    public RancherWork() {
        super(ImmutableMap.of(MemoryModuleType.JOB_SITE, MemoryStatus.VALUE_PRESENT, MemoryModuleType.WALK_TARGET, MemoryStatus.VALUE_ABSENT), 200);
    }

    /**
     * All villager-state checks must pass, and the job site must hold a trough in this dimension,
     * in a loaded chunk, within 16 blocks of the villager.
     */
    public static boolean mayWork(ServerLevel level, Villager villager) {
        if (!RancherProfession.isRancher(villager) || villager.isBaby() || villager.isNoAi() || villager.isSleeping() || villager.isTrading()
                || !villager.isAlive() || !villager.getBrain().isActive(Activity.WORK)) return false;
        GlobalPos job = villager.getBrain().getMemory(MemoryModuleType.JOB_SITE).orElse(null);
        return job != null
                && job.dimension().equals(level.dimension())
                && level.hasChunkAt(job.pos())
                && level.getBlockState(job.pos()).is(BriviRia.TROUGH.get())
                && job.pos().closerToCenterThan(villager.position(), 16.0);
    }

    @Override
    protected boolean checkExtraStartConditions(ServerLevel level, Villager villager) {
        // nextScan is pushed 40 ticks ahead before searching, so a search that finds nothing also
        // waits before retrying.
        if (level.getGameTime() < nextScan || !mayWork(level, villager)) return false;
        nextScan = level.getGameTime() + 40L;
        entityTarget = null;
        cropTarget = null;
        finished = false;
        // orElseThrow cannot fail here because mayWork already required a JOB_SITE memory.
        BlockPos job = villager.getBrain().getMemory(MemoryModuleType.JOB_SITE).orElseThrow().pos();
        // The job block inflated by 12 sideways and 3 vertically gives a 25 by 7 by 25 search box.
        AABB area = new AABB(job).inflate(WORK_RADIUS, 3.0, WORK_RADIUS);

        // Priority: breedable animals, then loose drops, then crops to harvest or plant.
        List<Animal> animals = level.getEntitiesOfClass(Animal.class, area, animal -> eligible(villager, animal));
        // Candidates are sorted nearest first, so the first animal that has a partner and can be
        // reached wins.
        animals.sort(Comparator.comparingDouble(villager::distanceToSqr));
        for (Animal animal : animals) if (hasPartner(level, villager, animal) && approachable(villager, animal)) {
            entityTarget = animal;
            return true;
        }
        // Drops and crops both change the world, so both are skipped without griefing permission,
        // while breeding still works without it.
        if (!EventHooks.canEntityGrief(level, villager)) return false;
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, area,
                drop -> drop.isAlive() && !drop.hasPickUpDelay() && villager.wantsToPickUp(drop.getItem()));
        drops.sort(Comparator.comparingDouble(villager::distanceToSqr));
        for (ItemEntity drop : drops) if (approachable(villager, drop)) {
            entityTarget = drop;
            return true;
        }
        // This box is plus or minus 12 sideways and 2 vertically, which is 25 x 25 x 5 = 3125
        // positions.
        List<BlockPos> crops = BlockPos.betweenClosedStream(job.offset(-WORK_RADIUS, -2, -WORK_RADIUS),
                        job.offset(WORK_RADIUS, 2, WORK_RADIUS))
                .filter(level::hasChunkAt)
                .filter(pos -> validCrop(level, villager, pos))
                .map(BlockPos::immutable)
                .sorted(Comparator.comparingDouble(pos -> pos.distToCenterSqr(villager.position())))
                .toList();
        for (BlockPos pos : crops) {
            // A path is built for each candidate, nearest first, until one reaches within one
            // block.
            Path path = villager.getNavigation().createPath(pos, 1);
            if (path != null && path.canReach()) {
                cropTarget = pos;
                return true;
            }
        }
        return false;
    }

    private static boolean approachable(Villager villager, Entity target) {
        // Within 2 blocks (squared distance 4) and in sight counts as reachable without
        // pathfinding.
        if (villager.distanceToSqr(target) <= 4.0 && villager.hasLineOfSight(target)) return true;
        Path path = villager.getNavigation().createPath(target, 1);
        return path != null && path.canReach();
    }

    private static boolean eligible(Villager villager, Animal animal) {
        // The villager needs at least one breeding food item for this animal in its inventory.
        return TroughBlockEntity.ready(animal) && foodSlot(villager, animal) >= 0;
    }

    // A partner is either already in love or can be fed as well, which needs food for both animals.
    private static boolean hasPartner(ServerLevel level, Villager villager, Animal animal) {
        return !level.getEntitiesOfClass(Animal.class, animal.getBoundingBox().inflate(8.0, 3.0, 8.0),
                other -> other != animal && other.getType() == animal.getType() && other.isAlive()
                        && other.getAge() == 0 && !other.isPassenger() && !other.isVehicle() && !other.isLeashed()
                        && (other.isInLove() || eligible(villager, other) && availableFood(villager, animal) >= 2)).isEmpty();
    }

    private static int availableFood(Villager villager, Animal animal) {
        SimpleContainer inventory = villager.getInventory();
        int total = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack food = inventory.getItem(i);
            if (TroughBlockEntity.breedingFood(animal, food)) total += food.getCount();
        }
        return total;
    }

    /**
     * Returns the first matching slot index, or -1 when the villager holds no suitable food.
     */
    private static int foodSlot(Villager villager, Animal animal) {
        SimpleContainer inventory = villager.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (TroughBlockEntity.breedingFood(animal, inventory.getItem(i))) return i;
        return -1;
    }

    public static boolean feed(ServerLevel level, Villager villager, Animal animal) {
        // Every condition is checked again here because the target may have changed since the
        // scan, and feeding requires range 2 and line of sight.
        if (!mayWork(level, villager) || !eligible(villager, animal) || !hasPartner(level, villager, animal)
                || villager.distanceToSqr(animal) > 4.0 || !villager.hasLineOfSight(animal)) return false;
        int slot = foodSlot(villager, animal);
        animal.setInLove(null);
        // Food is removed only after isInLove confirms the call took effect, so a failed attempt
        // costs nothing.
        if (!animal.isInLove()) return false;
        villager.getInventory().removeItem(slot, 1);
        level.playSound(null, animal.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 0.5F, 1.0F);
        villager.swing(InteractionHand.MAIN_HAND);
        return true;
    }

    /**
     * A null crop accepts any plantable seed that places a CropBlock; otherwise the seed must
     * place exactly that crop.
     */
    private static int seedSlot(Villager villager, @Nullable Block crop) {
        for (int i = 0; i < villager.getInventory().getContainerSize(); i++) {
            ItemStack seed = villager.getInventory().getItem(i);
            if (seed.is(ItemTags.VILLAGER_PLANTABLE_SEEDS) && seed.getItem() instanceof BlockItem item
                    && item.getBlock() instanceof CropBlock
                    && (crop == null || item.getBlock() == crop)) return i;
        }
        return -1;
    }

    private static boolean validCrop(ServerLevel level, Villager villager, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof CropBlock crop && crop.isMaxAge(state)) {
            // A ripe crop counts only if one of its items still fits in the inventory, so a
            // villager with a full inventory does not harvest.
            return villager.getInventory().canAddItem(new ItemStack(crop.getCloneItemStack(level, pos, state).getItem()));
        }
        return state.isAir()
                && level.getBlockState(pos.below()).is(Blocks.FARMLAND)
                && seedSlot(villager, null) >= 0;
    }

    public static boolean tendCrop(ServerLevel level, Villager villager, BlockPos pos) {
        // The villager must be within 2 blocks of the block's center, and the chunk must be
        // loaded.
        if (!mayWork(level, villager) || !EventHooks.canEntityGrief(level, villager)
                || !pos.closerToCenterThan(villager.position(), 2.0) || !level.hasChunkAt(pos)) return false;
        // The ray from the eyes to the block center must hit no collider on the way, which
        // prevents working through walls.
        if (level.clip(new ClipContext(villager.getEyePosition(), Vec3.atCenterOf(pos),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, villager)).getType() != HitResult.Type.MISS) {
            return false;
        }
        BlockState state = level.getBlockState(pos);
        CropBlock block = null;
        if (state.getBlock() instanceof CropBlock crop && crop.isMaxAge(state)) {
            block = crop;
            // Passing true drops the harvest as items, and collectNearby picks them up straight
            // away.
            level.destroyBlock(pos, true, villager);
            collectNearby(level, villager);
        }
        if (level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).is(Blocks.FARMLAND)) {
            // After a harvest, replant the same crop
            int slot = seedSlot(villager, block);
            // Returns true if something was harvested, even when there is no seed left to replant.
            // Example: ripe wheat with no seeds gives true, while empty farmland with no seeds
            // gives false.
            if (slot < 0) return block != null;
            ItemStack seed = villager.getInventory().getItem(slot);
            BlockState planted = ((BlockItem) seed.getItem()).getBlock().defaultBlockState();
            // The new crop is placed only if it can survive at this spot; otherwise the seed is
            // kept.
            if (!planted.canSurvive(level, pos)) return block != null;
            level.setBlockAndUpdate(pos, planted);
            villager.getInventory().removeItem(slot, 1);
            level.gameEvent(GameEvent.BLOCK_PLACE, pos, GameEvent.Context.of(villager, planted));
            level.playSound(null, pos, SoundEvents.CROP_PLANTED, SoundSource.BLOCKS, 1.0F, 1.0F);
            return true;
        }
        return block != null;
    }

    public static void collectNearby(ServerLevel level, Villager villager) {
        if (!mayWork(level, villager) || !EventHooks.canEntityGrief(level, villager)) return;
        // Only drops within 1.5 blocks of the villager's box and in its line of sight are picked
        // up.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, villager.getBoundingBox().inflate(1.5),
                drop -> drop.isAlive() && !drop.hasPickUpDelay() && villager.wantsToPickUp(drop.getItem())
                        && villager.hasLineOfSight(drop));
        for (ItemEntity drop : drops) {
            ItemStack stack = drop.getItem();
            int count = stack.getCount();
            ItemStack remainder = villager.getInventory().addItem(stack);
            // The amount passed to take is how many items actually moved. For example, 10 offered
            // with 3 left over reports 7.
            villager.take(drop, count - remainder.getCount());
            // A drop is removed once fully taken; otherwise the leftover stays on the ground.
            if (remainder.isEmpty()) drop.discard();
            else drop.setItem(remainder);
        }
    }

    @Override
    protected void start(ServerLevel level, Villager villager, long time) {
        // If no entity was chosen, the last search set cropTarget, since start follows a
        // successful search.
        assignedLook = entityTarget != null ? new EntityTracker(entityTarget, true) : new BlockPosTracker(cropTarget);
        // Walk speed is 0.5, and the walk counts as done within 1 block.
        assignedWalk = new WalkTarget(entityTarget != null ? new EntityTracker(entityTarget, false) : new BlockPosTracker(cropTarget), 0.5F, 1);
        villager.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, assignedLook);
        villager.getBrain().setMemory(MemoryModuleType.WALK_TARGET, assignedWalk);
    }

    @Override
    protected boolean canStillUse(ServerLevel level, Villager villager, long time) {
        // The run also ends if the target entity dies or is picked up.
        return !finished && mayWork(level, villager) && (entityTarget == null || entityTarget.isAlive());
    }

    @Override
    protected void tick(ServerLevel level, Villager villager, long time) {
        // Work steps run only on game times that divide by 10, which limits inventory and entity
        // queries.
        if (time % 10 != 0) return;
        collectNearby(level, villager);
        if (entityTarget instanceof Animal animal) {
            if (!eligible(villager, animal) || villager.distanceToSqr(animal) <= 4.0) {
                // Feeding is attempted even when it may fail, and the run ends either way so a new
                // search can start.
                feed(level, villager, animal);
                finished = true;
            }
        } else if (entityTarget instanceof ItemEntity drop) {
            // At 1.5 blocks (squared 2.25) the drop falls inside collectNearby's reach, which runs
            // at the start of each work tick.
            if (!drop.isAlive() || villager.distanceToSqr(drop) <= 2.25) finished = true;
        } else if (cropTarget != null && cropTarget.closerToCenterThan(villager.position(), 2.0)) {
            tendCrop(level, villager, cropTarget);
            finished = true;
        }
    }

    @Override
    protected void stop(ServerLevel level, Villager villager, long time) {
        // Only clear memories this behavior set itself
        if (villager.getBrain().getMemory(MemoryModuleType.WALK_TARGET).orElse(null) == assignedWalk) {
            villager.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
            villager.getNavigation().stop();
        }
        if (villager.getBrain().getMemory(MemoryModuleType.LOOK_TARGET).orElse(null) == assignedLook) {
            villager.getBrain().eraseMemory(MemoryModuleType.LOOK_TARGET);
        }
        assignedWalk = null;
        assignedLook = null;
        entityTarget = null;
        cropTarget = null;
        // After a run, the next scan waits only 20 ticks rather than the 40 used after a scan.
        nextScan = time + 20L;
    }
}
