/*
 * Runs a machine block that, while enabled and unpowered, counts down and then acts on one adult
 * animal in front of it: it shears it, milks it into a tank, or kills it and collects the new
 * drops. The block's Kind picks the slot count, interval, menu and action. The static tick drives
 * each step: it drops leftover legacy items, searches a box in front of the block, sorts the
 * animals by distance, checks line of sight and stops at the first operation that succeeds.
 * Loading moves stacks that no longer fit, or old milk buckets, into legacyItems, which the next
 * server tick drops on top of the block.
 */
package dev.briviria;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.IShearable;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public final class LivestockMachineBlockEntity extends BaseContainerBlockEntity {
    /**
     * Entity types the slaughterer may kill, checked in eligible together with the name and tame
     * exclusions.
     */
    public static final TagKey<EntityType<?>> SLAUGHTERABLE =
            TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("cattle_funnel", "slaughterable"));
    /**
     * Persistent-data key on each milked animal, holding the overworld game time from which it may
     * be milked again.
     */
    private static final String MILK_TIME = "StockyardNextMilk";
    public static final int TANK_CAPACITY = 16000;
    /**
     * Slot 0 is the input (shears or empty bucket) for shearers and milkers, and every later slot
     * is output; the size follows getContainerSize and so the block's kind.
     */
    private NonNullList<ItemStack> items;
    /**
     * Stacks from a save that have no slot in the current layout; they are saved under LegacyItems
     * until tick drops them.
     */
    private final List<ItemStack> legacyItems = new ArrayList<>();
    /**
     * Accepts only milk, up to 16000 mB; every change marks the entity dirty and refreshes
     * neighbours reading its output signal, so comparators follow the fill level.
     */
    private final FluidTank milkTank = new FluidTank(TANK_CAPACITY, fluid -> fluid.is(NeoForgeMod.MILK.get())) {
        @Override
        protected void onContentsChanged() {
            setChanged();
            if (level != null) {
                level.updateNeighbourForOutputSignal(worldPosition, getBlockState().getBlock());
            }
        }
    };
    /**
     * Exposed handler: fill always returns 0 and isFluidValid is false, so outside blocks can only
     * drain, and getFluidInTank hands out a copy rather than the tank's own stack.
     */
    public final IFluidHandler fluidHandler = new IFluidHandler() {
        @Override public int getTanks() { return 1; }
        @Override public FluidStack getFluidInTank(int tank) { return milkTank.getFluid().copy(); }
        @Override public int getTankCapacity(int tank) { return TANK_CAPACITY; }
        @Override public boolean isFluidValid(int tank, FluidStack stack) { return false; }
        @Override public int fill(FluidStack resource, FluidAction action) { return 0; }
        @Override public FluidStack drain(FluidStack resource, FluidAction action) { return milkTank.drain(resource, action); }
        @Override public FluidStack drain(int maxDrain, FluidAction action) { return milkTank.drain(maxDrain, action); }
    };
    /**
     * Extraction from slot 0 always yields nothing, so automation cannot pull the shears or
     * buckets out of the input slot.
     */
    public final InvWrapper itemHandler = new InvWrapper(this) {
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return slot == 0 ? ItemStack.EMPTY : super.extractItem(slot, amount, simulate);
        }
    };
    private int countdown = intervalTicks();
    /**
     * Set to 10 after a successful operation and lowered by one each tick; while above zero and
     * running, the block shows ACTIVE.
     */
    private int activeTicks;

    public LivestockMachineBlockEntity(BlockPos pos, BlockState state) {
        super(BriviRia.MACHINE_ENTITY.get(), pos, state);
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
    }

    /**
     * Assumes the block at this position is a LivestockMachineBlock; the cast fails otherwise.
     */
    public LivestockMachineBlock.Kind kind() {
        return ((LivestockMachineBlock) getBlockState().getBlock()).kind;
    }

    public int intervalTicks() {
        // Milkers wait 600 ticks between attempts, the other kinds 100.
        return kind() == LivestockMachineBlock.Kind.MILKER ? 600 : 100;
    }

    public int remainingTicks() { return countdown; }

    @Override
    public int getContainerSize() {
        // Shearer: one input plus 27 outputs; milker: bucket in, milk bucket out; slaughterer: 27
        // slots matching the three-row chest menu.
        return kind() == LivestockMachineBlock.Kind.SHEARER ? 28 : kind() == LivestockMachineBlock.Kind.MILKER ? 2 : 27;
    }

    public int milkAmount() { return milkTank.getFluidAmount(); }

    /**
     * All or nothing: the simulated fill must take the whole amount first, so with 15500 mB
     * stored, adding 1000 returns false and leaves the tank unchanged.
     */
    public boolean addMilk(int amount) {
        if (milkTank.fill(new FluidStack(NeoForgeMod.MILK.get(), amount), IFluidHandler.FluidAction.SIMULATE) != amount) return false;
        return milkTank.fill(new FluidStack(NeoForgeMod.MILK.get(), amount), IFluidHandler.FluidAction.EXECUTE) == amount;
    }

    public boolean takeMilkBucket() {
        // Removes exactly one bucket's worth (1000 mB) or nothing.
        if (milkAmount() < 1000) return false;
        milkTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
        return true;
    }

    private void fillBucket() {
        // Runs only with an empty bucket in slot 0 and nothing in slot 1, so at most one milk
        // bucket waits in the output until it is taken.
        if (items.get(0).is(Items.BUCKET) && items.get(1).isEmpty() && takeMilkBucket()) {
            items.get(0).shrink(1);
            items.set(1, new ItemStack(Items.MILK_BUCKET));
            setChanged();
        }
    }

    /**
     * Uses the same MilkTank key that saveAdditional writes and loadAdditional reads, next to the
     * block entity id.
     */
    public CompoundTag tankItemTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", "cattle_funnel:livestock_machine");
        tag.put("MilkTank", milkTank.writeToNBT(registries, new CompoundTag()));
        return tag;
    }

    /**
     * Drops each stack above the block centre, then clears the list and marks the entity dirty so
     * the empty list is saved.
     */
    public void dropLegacyItems() {
        if (level instanceof ServerLevel level) legacyItems.forEach(stack -> Containers.dropItemStack(
                level, worldPosition.getX() + 0.5, worldPosition.getY() + 1, worldPosition.getZ() + 0.5, stack));
        legacyItems.clear();
        setChanged();
    }

    @Override
    protected NonNullList<ItemStack> getItems() { return items; }

    @Override
    protected void setItems(NonNullList<ItemStack> items) { this.items = items; }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.cattle_funnel." + kind().name().toLowerCase(Locale.ROOT));
    }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory player) {
        // Slaughterers open a plain three-row chest view of their 27 slots; the other kinds use
        // MachineMenu.
        return kind() == LivestockMachineBlock.Kind.SLAUGHTERER
                ? ChestMenu.threeRows(id, player, this)
                : new MachineMenu(id, player, this);
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Only slot 0 accepts items: shears for a shearer, an empty bucket for a milker, nothing
        // for a slaughterer; tick reuses this to check that a shearer holds shears.
        if (slot != 0) return false;
        return kind() == LivestockMachineBlock.Kind.SHEARER ? stack.is(Items.SHEARS)
                : kind() == LivestockMachineBlock.Kind.MILKER && stack.is(Items.BUCKET);
    }

    @Override
    public boolean canTakeItem(Container container, int slot, ItemStack stack) {
        // Output slots can always be taken; slot 0 only for slaughterers, whose slots are all
        // output.
        return slot != 0 || kind() == LivestockMachineBlock.Kind.SLAUGHTERER;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putInt("Countdown", countdown);
        // Version 2 marks the current layout; loadAdditional converts milk buckets only from saves
        // below it.
        tag.putInt("StorageVersion", 2);
        if (kind() == LivestockMachineBlock.Kind.MILKER) tag.put("MilkTank", milkTank.writeToNBT(registries, new CompoundTag()));
        // Legacy stacks go in their own compound so they survive a save made before tick has
        // dropped them.
        NonNullList<ItemStack> old = NonNullList.withSize(legacyItems.size(), ItemStack.EMPTY);
        for (int i = 0; i < old.size(); i++) old.set(i, legacyItems.get(i));
        CompoundTag overflow = new CompoundTag();
        ContainerHelper.saveAllItems(overflow, old, registries);
        tag.put("LegacyItems", overflow);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The list is rebuilt at the current kind's size before any stack is placed.
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        legacyItems.clear();
        milkTank.readFromNBT(registries, tag.getCompound("MilkTank"));
        // Reads up to 256 saved slots so stacks stored at indexes past the current size are found
        // and moved to legacyItems instead of lost.
        NonNullList<ItemStack> stored = NonNullList.withSize(256, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, stored, registries);
        for (int i = 0; i < stored.size(); i++) {
            ItemStack stack = stored.get(i);
            if (stack.isEmpty()) continue;
            // Older milkers kept milk buckets as items; pour them into the tank and hand back the empty buckets.
            if (kind() == LivestockMachineBlock.Kind.MILKER && tag.getInt("StorageVersion") < 2 && i > 0) {
                // Each poured bucket becomes an empty bucket in legacyItems: three milk buckets
                // with 2000 mB of room give two empty buckets, and the last milk bucket goes to
                // legacyItems whole.
                while (stack.is(Items.MILK_BUCKET) && !stack.isEmpty() && addMilk(1000)) {
                    stack.shrink(1);
                    legacyItems.add(new ItemStack(Items.BUCKET));
                }
                if (!stack.isEmpty()) legacyItems.add(stack);
            } else if (i < items.size()) items.set(i, stack); else legacyItems.add(stack);
        }
        NonNullList<ItemStack> overflow = NonNullList.withSize(256, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag.getCompound("LegacyItems"), overflow, registries);
        for (ItemStack stack : overflow) if (!stack.isEmpty()) legacyItems.add(stack);
        // A saved countdown is clamped to 1..interval, so 600 loaded on a shearer becomes 100;
        // without the key a full interval starts.
        countdown = tag.contains("Countdown") ? Math.clamp(tag.getInt("Countdown"), 1, intervalTicks()) : intervalTicks();
        // The ACTIVE flash is not carried across saves.
        activeTicks = 0;
    }

    private boolean hasOutputSpace() {
        // Milkers need room for a full 1000 mB, so at most 15000 mB may be stored; other kinds
        // need one empty output slot, and partly filled stacks do not count.
        if (kind() == LivestockMachineBlock.Kind.MILKER) return milkAmount() <= TANK_CAPACITY - 1000;
        for (int i = 1; i < items.size(); i++) if (items.get(i).isEmpty()) return true;
        return false;
    }

    // Merges into matching stacks first, then fills empty slots; whatever is left is dropped on top.
    private void store(ServerLevel level, ItemStack stack) {
        // Works on a copy so the caller's stack, such as a drop entity's item, is not changed.
        // Example: 40 wool meeting a stack of 60 merges 4 and puts 36 into the first empty slot;
        // slot 0 is never filled.
        stack = stack.copy();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 1; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack stored = items.get(i);
                if (pass == 0 && !stored.isEmpty() && ItemStack.isSameItemSameComponents(stored, stack)) {
                    int amount = Math.min(stack.getCount(), stored.getMaxStackSize() - stored.getCount());
                    stored.grow(amount);
                    stack.shrink(amount);
                } else if (pass == 1 && stored.isEmpty()) {
                    int amount = Math.min(stack.getCount(), stack.getMaxStackSize());
                    items.set(i, stack.copyWithCount(amount));
                    stack.shrink(amount);
                }
            }
        }
        if (!stack.isEmpty()) Containers.dropItemStack(level, worldPosition.getX() + 0.5,
                worldPosition.getY() + 1, worldPosition.getZ() + 0.5, stack);
        setChanged();
    }

    private boolean eligible(Animal animal) {
        // Dead, baby, riding, ridden or leashed animals are always skipped.
        if (!animal.isAlive() || animal.isBaby() || animal.isPassenger() || animal.isVehicle() || animal.isLeashed()) return false;
        return switch (kind()) {
            case SHEARER -> animal instanceof Sheep
                    && ((IShearable) animal).isShearable(null, items.get(0), level, animal.blockPosition());
            case MILKER -> (animal instanceof Cow || animal instanceof Goat)
                    && animal.getPersistentData().getLong(MILK_TIME) <= ((ServerLevel) level).getServer().overworld().getGameTime();
            case SLAUGHTERER -> animal.getType().is(SLAUGHTERABLE) && !animal.hasCustomName()
                    && (!(animal instanceof TamableAnimal tame) || !tame.isTame());
        };
    }

    /**
     * The animal must lie 0.5 to 2.25 blocks out along the facing, within 0.9 sideways and between
     * -0.2 and 1.0 above the base, e.g. facing north at 1.5 out and 0.3 east passes; then a ray
     * from just past the front face at height 0.75 to its eyes must reach it without hitting a
     * colliding block.
     */
    private boolean visible(ServerLevel level, Animal animal, Direction facing) {
        Vec3 axis = Vec3.atLowerCornerOf(facing.getNormal());
        Vec3 offset = animal.position().subtract(Vec3.atBottomCenterOf(worldPosition));
        double along = offset.dot(axis);
        double lateral = facing.getAxis() == Direction.Axis.Z ? offset.x : offset.z;
        if (along < 0.5 || along > 2.25 || Math.abs(lateral) > 0.9 || offset.y < -0.2 || offset.y > 1.0) return false;
        Vec3 origin = Vec3.atBottomCenterOf(worldPosition).add(axis.scale(0.501)).add(0.0, 0.75, 0.0);
        return level.clip(new ClipContext(origin, animal.getEyePosition(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, animal)).getType() == HitResult.Type.MISS;
    }

    /**
     * Returns false when nothing was done, so tick moves on to the next animal.
     */
    private boolean operate(ServerLevel level, Animal animal) {
        switch (kind()) {
            case SHEARER -> {
                List<ItemStack> result = ((IShearable) animal).onSheared(null, items.get(0), level, animal.blockPosition());
                result.forEach(stack -> store(level, stack));
                // Shears lose one durability with no player attached.
                items.get(0).hurtAndBreak(1, level, (ServerPlayer) null, item -> {});
            }
            case MILKER -> {
                if (!addMilk(1000)) return false;
                // The animal cannot be milked again for 600 ticks.
                animal.getPersistentData().putLong(MILK_TIME, level.getServer().overworld().getGameTime() + 600L);
                level.playSound(null, worldPosition, animal instanceof Goat ? SoundEvents.GOAT_MILK : SoundEvents.COW_MILK,
                        SoundSource.BLOCKS, 0.6f, 1.0f);
            }
            case SLAUGHTERER -> {
                // Only item entities that appear after the kill are collected.
                AABB area = animal.getBoundingBox().inflate(2.0);
                // UUIDs of items already within two blocks are recorded first, so the loop below
                // stores only the kill's drops and discards them after copying.
                Set<UUID> existing = new HashSet<>();
                level.getEntitiesOfClass(ItemEntity.class, area).forEach(item -> existing.add(item.getUUID()));
                animal.hurt(level.damageSources().generic(), 1000.0f);
                // An animal that survives the 1000 damage counts as a failure.
                if (animal.isAlive()) return false;
                for (ItemEntity drop : level.getEntitiesOfClass(ItemEntity.class, area)) if (!existing.contains(drop.getUUID())) {
                    store(level, drop.getItem());
                    drop.discard();
                }
            }
        }
        setChanged();
        return true;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, LivestockMachineBlockEntity machine) {
        // Runs only on the server.
        if (!(level instanceof ServerLevel server)) return;
        if (!machine.legacyItems.isEmpty()) machine.dropLegacyItems();
        // A redstone signal pauses the machine even when ENABLED is set.
        boolean running = state.getValue(LivestockMachineBlock.ENABLED) && !server.hasNeighborSignal(pos);
        if (machine.activeTicks > 0) machine.activeTicks--;
        if (!running) machine.activeTicks = 0;
        // The countdown moves only while running and resets before the search, so a failed search
        // waits a full interval.
        if (running && --machine.countdown <= 0) {
            machine.countdown = machine.intervalTicks();
            boolean stocked = machine.kind() != LivestockMachineBlock.Kind.SHEARER
                    || machine.canPlaceItem(0, machine.items.get(0));
            if (stocked && machine.hasOutputSpace()) {
                Direction facing = state.getValue(LivestockMachineBlock.FACING);
                List<Animal> animals = server.getEntitiesOfClass(Animal.class,
                        new AABB(pos.relative(facing)).expandTowards(Vec3.atLowerCornerOf(facing.getNormal()).scale(0.75))
                                .inflate(0.2, 0.25, 0.2), machine::eligible);
                // The nearest animal to the machine centre is tried first.
                animals.sort(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(Vec3.atCenterOf(pos))));
                for (Animal animal : animals) if (machine.visible(server, animal, facing) && machine.operate(server, animal)) {
                    machine.activeTicks = 10;
                    break;
                }
            }
        }
        // Buckets are filled every tick, running or not.
        if (machine.kind() == LivestockMachineBlock.Kind.MILKER) machine.fillBucket();
        boolean active = running && machine.activeTicks > 0;
        // The state is written only when ACTIVE changes, avoiding an update every tick.
        if (state.getValue(LivestockMachineBlock.ACTIVE) != active) {
            server.setBlock(pos, state.setValue(LivestockMachineBlock.ACTIVE, active), Block.UPDATE_CLIENTS);
        }
        // Marks the entity dirty each running tick so the countdown is saved.
        if (running) machine.setChanged();
    }
}
