/*
 * Runs a timed breeding trough: a 27-slot chest-style container counts down a selectable interval,
 * then opens a feeding window of WINDOW ticks during which it scans nearby animals once per
 * second. The static tick method drives the countdown and the window. Each scan finds, for every
 * animal in range, the first slot holding food it accepts, feeds those close to the trough with a
 * clear line to it, and sends the rest walking there, recording each path it assigned in
 * attracted. The block's ACTIVE state follows whether the window is open. Closing the window,
 * cycling the interval or emptying the inventory releases every attracted animal. Countdown,
 * interval and remaining window are saved, so a reload resumes mid-cycle.
 */
package dev.briviria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * A small inventory fed by automation. Every interval it opens for ten seconds, attracts nearby
 * ready adults, and directly consumes a compatible item from the trough to put them in love.
 */
public final class TroughBlockEntity extends BaseContainerBlockEntity {
    /**
     * Interval lengths in ticks, selected by intervalIndex; at 20 ticks per second they are 30,
     * 60, 120 and 300 seconds.
     */
    private static final int[] INTERVALS = {600, 1200, 2_400, 6_000};
    /**
     * Feeding window length in ticks (10 seconds), which allows ten scans at one per 20 ticks.
     */
    private static final int WINDOW = 200;
    private NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    /**
     * Item-handler view over this same container, so external inserts and extractions act directly
     * on items.
     */
    public final InvWrapper itemHandler = new InvWrapper(this);
    private int intervalIndex;
    /**
     * Ticks until the next window opens; a new trough starts with the first interval.
     */
    private int countdown = INTERVALS[0];
    /**
     * Ticks left in the open window; zero means closed.
     */
    private int windowRemaining;
    /**
     * Counts ticks since the window opened, to throttle scans; it is not saved and starts at zero
     * after a reload.
     */
    private int scanTicks;
    /**
     * Animals this trough sent walking, keyed by UUID, together with the exact Path it gave each
     * one, so only that path is ever cancelled; not saved.
     */
    private final Map<UUID, Path> attracted = new HashMap<>();

    public TroughBlockEntity(BlockPos pos, BlockState state) {
        super(BriviRia.TROUGH_ENTITY.get(), pos, state);
    }

    @Override
    public int getContainerSize() {
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected Component getDefaultName() {
        // The interval in seconds is passed as a translation argument, so the default title shows
        // the current setting.
        return Component.translatable("container.cattle_funnel.breeding_trough", intervalSeconds());
    }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory player) {
        return ChestMenu.threeRows(id, player, this);
    }

    /**
     * Example: index 2 gives 2400 / 20 = 120 seconds.
     */
    public int intervalSeconds() {
        return INTERVALS[intervalIndex] / 20;
    }

    public int remainingTicks() {
        return countdown;
    }

    public int windowTicks() {
        return windowRemaining;
    }

    /**
     * Steps to the next interval, wrapping from the last back to the first, restarts the countdown
     * at the full new length and closes any open window, freeing animals and clearing ACTIVE.
     */
    public void cycleInterval() {
        intervalIndex = (intervalIndex + 1) % INTERVALS.length;
        countdown = INTERVALS[intervalIndex];
        windowRemaining = 0;
        releaseAnimals();
        updateActive(false);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putInt("Interval", intervalIndex);
        tag.putInt("Countdown", countdown);
        tag.putInt("Window", windowRemaining);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        // Out-of-range saved indexes are clamped, e.g. 7 becomes 3; a missing key reads as 0.
        intervalIndex = Math.clamp(tag.getInt("Interval"), 0, INTERVALS.length - 1);
        // Without the key the full interval is used; a stored 0 is raised to 1, so the next tick
        // still opens the window.
        countdown = tag.contains("Countdown")
                ? Math.clamp(tag.getInt("Countdown"), 1, INTERVALS[intervalIndex])
                : INTERVALS[intervalIndex];
        windowRemaining = Math.clamp(tag.getInt("Window"), 0, WINDOW);
    }

    /** Return whether the supplied animal is an adult that the trough may feed for breeding. */
    public static boolean ready(Animal animal) {
        // Age 0 means an adult with no breeding cooldown; animals that ride, are ridden or are
        // leashed are excluded.
        if (!animal.isAlive() || animal.getAge() != 0 || !animal.canFallInLove()
                || animal.isPassenger() || animal.isVehicle() || animal.isLeashed()) {
            return false;
        }
        // Tamable animals qualify only when tamed and not sitting.
        if (animal instanceof TamableAnimal tame && (!tame.isTame() || tame.isInSittingPose())) {
            return false;
        }
        if (animal instanceof Mule || animal instanceof SkeletonHorse || animal instanceof ZombieHorse) {
            return false;
        }
        // Any other horse-family animal must be tamed and at full health; all other animals pass.
        return !(animal instanceof AbstractHorse horse)
                || horse.isTamed() && horse.getHealth() >= horse.getMaxHealth();
    }

    /** Match vanilla breeding requirements for the currently supported animal families. */
    public static boolean breedingFood(Animal animal, ItemStack food) {
        // The animal's own isFood decides first; horse-family foods are then narrowed further.
        if (food.isEmpty() || !animal.isFood(food)) {
            return false;
        }
        // Camels keep their isFood result, llamas accept only hay blocks, and other horses only
        // golden carrots, golden apples or enchanted golden apples.
        if (animal instanceof AbstractHorse && !(animal instanceof Camel)) {
            if (animal instanceof Llama) {
                return food.is(Items.HAY_BLOCK);
            }
            return food.is(Items.GOLDEN_CARROT) || food.is(Items.GOLDEN_APPLE)
                    || food.is(Items.ENCHANTED_GOLDEN_APPLE);
        }
        return true;
    }

    /**
     * Returns the lowest slot index holding acceptable food, or -1, so slot order decides which
     * food is spent.
     */
    private int foodSlot(Animal animal) {
        for (int i = 0; i < items.size(); i++) {
            if (breedingFood(animal, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes the state only on a change and sends it to clients without neighbour updates.
     */
    private void updateActive(boolean active) {
        if (level != null && getBlockState().getValue(TroughBlock.ACTIVE) != active) {
            level.setBlock(worldPosition, getBlockState().setValue(TroughBlock.ACTIVE, active), Block.UPDATE_CLIENTS);
        }
    }

    private void stopAttraction(Animal animal) {
        // Removing the entry first makes a repeat call for the same animal do nothing.
        Path assigned = attracted.remove(animal.getUUID());
        if (assigned == null) {
            return;
        }
        // Do not cancel pathfinding that vanilla AI or another system started independently.
        if (animal.getNavigation().getPath() == assigned) {
            animal.getNavigation().stop();
        }
    }

    public void releaseAnimals() {
        if (level instanceof ServerLevel server) {
            // Iterates over a copy because stopAttraction removes entries; animals that cannot be
            // found are dropped by the clear below.
            for (UUID id : Set.copyOf(attracted.keySet())) {
                if (server.getEntity(id) instanceof Animal animal) {
                    stopAttraction(animal);
                }
            }
        }
        attracted.clear();
    }

    private void scan(ServerLevel server) {
        // Target point is the bottom centre of the trough block raised by 0.85.
        Vec3 target = Vec3.atBottomCenterOf(worldPosition).add(0, 0.85, 0);
        Set<UUID> current = new HashSet<>();
        // The search box is the trough block grown by 8 horizontally and 3 vertically.
        for (Animal animal : server.getEntitiesOfClass(Animal.class,
                new AABB(worldPosition).inflate(8, 3, 8))) {
            int slot = foodSlot(animal);
            // 64 is 8 squared: animals that are not ready, have no food, or are more than 8 blocks
            // from the target lose any path this trough gave them.
            if (!ready(animal) || slot < 0 || animal.distanceToSqr(target) > 64) {
                stopAttraction(animal);
                continue;
            }
            // Animals still eligible in this scan, used below to prune stale entries.
            current.add(animal.getUUID());
            // Feed only animals that are close and have a clear line of sight from their eyes to the
            // trough; the others are sent walking toward it.
            boolean reachable = animal.distanceToSqr(target) <= 4.0
                    && server.clip(new ClipContext(animal.getEyePosition(), target,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, animal) {
                        // At the trough's own position the ray tests the block's outline shape
                        // rather than its collision shape; every other block uses its collider
                        // shape.
                        @Override
                        public VoxelShape getBlockShape(BlockState state, BlockGetter getter,
                                BlockPos pos) {
                            return pos.equals(worldPosition)
                                    ? state.getShape(getter, pos, CollisionContext.empty())
                                    : super.getBlockShape(state, getter, pos);
                        }
                    }).getType() == HitResult.Type.MISS;
            if (reachable) {
                // One item is copied before removal so the particles still show the food even if
                // the slot empties.
                ItemStack food = items.get(slot).copyWithCount(1);
                animal.setInLove(null);
                // Only spend food when love mode was actually entered.
                if (animal.isInLove()) {
                    removeItem(slot, 1);
                    stopAttraction(animal);
                    server.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, food),
                            worldPosition.getX() + 0.5, worldPosition.getY() + 0.65,
                            worldPosition.getZ() + 0.5, 5, 0.2, 0.1, 0.2, 0.02);
                    server.playSound(null, worldPosition, SoundEvents.GENERIC_EAT,
                            SoundSource.BLOCKS, 0.35f, 1f);
                }
            } else if (animal.getNavigation().moveTo(target.x, worldPosition.getY(), target.z, 1.0)) {
                // Repeating this each second replaces the stored path with the newest one.
                attracted.put(animal.getUUID(), animal.getNavigation().getPath());
            }
        }
        // Entries for animals absent from this scan have their paths stopped, or are simply
        // forgotten when the entity cannot be found.
        for (UUID id : Set.copyOf(attracted.keySet())) {
            if (!current.contains(id)) {
                if (server.getEntity(id) instanceof Animal animal) {
                    stopAttraction(animal);
                } else {
                    attracted.remove(id);
                }
            }
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TroughBlockEntity trough) {
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        // When the countdown runs out it restarts at the full interval, and the window opens only
        // if there is food.
        if (--trough.countdown <= 0) {
            trough.countdown = INTERVALS[trough.intervalIndex];
            // Skip the feeding window when there is nothing to feed.
            trough.windowRemaining = trough.isEmpty() ? 0 : WINDOW;
            trough.scanTicks = 0;
            trough.setChanged();
        }
        // The window also closes early if the trough is emptied while it is open.
        if (trough.windowRemaining > 0 && !trough.isEmpty()) {
            trough.updateActive(true);
            // Scan once per second while the window is open.
            if (trough.scanTicks++ % 20 == 0) {
                trough.scan(server);
            }
            trough.windowRemaining--;
        } else {
            trough.windowRemaining = 0;
        }
        // Runs on every closed tick; updateActive does nothing once the state matches, and
        // releasing an empty map only clears it.
        if (trough.windowRemaining == 0) {
            trough.updateActive(false);
            trough.releaseAnimals();
        }
        // Marks the entity dirty once per second so the saved countdown stays current without a
        // setChanged on every tick.
        if (trough.countdown % 20 == 0) {
            trough.setChanged();
        }
    }

}
