/*
 * Puts the machine's slots first, then the 27 inventory slots and the 9 hotbar slots, and syncs
 * two ints: whether the machine runs and how much milk it holds. The constructor that takes the
 * block entity is used on the server and reads live values from it. The boolean constructor builds
 * an empty local container of the same size, whose two data values arrive by sync. quickMoveStack
 * depends on the machine slots coming first.
 */
package dev.briviria;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Menu of a shearer (tool slot and 27 outputs) or a milker (bucket in, milk bucket out). On the
 * client the machine is null and the two data slots arrive by sync.
 */
public final class MachineMenu extends AbstractContainerMenu {
    public final boolean milker;
    private final Container container;
    private final ContainerData data;

    public MachineMenu(int id, Inventory inventory, boolean milker) {
        // The sizes match the server layout, 2 for a milker and 28 (tool plus 27 outputs)
        // otherwise, so slot indexes line up with what the server sends.
        this(id, inventory, milker, new SimpleContainer(milker ? 2 : 28), new SimpleContainerData(2));
    }

    public MachineMenu(int id, Inventory inventory, LivestockMachineBlockEntity machine) {
        // Every kind other than MILKER gets the shearer layout and menu type.
        this(id, inventory, machine.kind() == LivestockMachineBlock.Kind.MILKER, machine, new ContainerData() {
            // Index 0 is the running flag and any other index is the milk amount; a block entity
            // with no level counts as not running.
            @Override
            public int get(int index) {
                // Running means enabled and not stopped by a redstone signal, as the tick decides.
                return index == 0 ? machine.getBlockState().getValue(LivestockMachineBlock.ENABLED) && machine.getLevel() != null
                        && !machine.getLevel().hasNeighborSignal(machine.getBlockPos()) ? 1 : 0 : machine.milkAmount();
            }

            // Writes are ignored, because the values come only from the machine.
            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    private MachineMenu(int id, Inventory inventory, boolean milker, Container container, ContainerData data) {
        // The menu type follows the layout flag, so the two stay paired.
        super(milker ? BriviRia.MILKER_MENU.get() : BriviRia.SHEARER_MENU.get(), id);
        this.milker = milker;
        this.container = container;
        this.data = data;
        // Slot 0 takes only the machine's tool; every other machine slot is take-only.
        addSlot(new Slot(container, 0, milker ? 110 : 30, milker ? 44 : 28) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(milker ? Items.BUCKET : Items.SHEARS);
            }
        });
        if (milker) {
            addSlot(output(container, 1, 160, 44));
        } else {
            for (int i = 0; i < 27; i++) {
                // Nine columns 18 pixels apart: for example output i = 10 lands at x 30 + 1 × 18 =
                // 48, y 62 + 18 = 80.
                addSlot(output(container, 1 + i, 30 + i % 9 * 18, 62 + i / 9 * 18));
            }
        }
        // The shearer's three output rows push the player inventory lower, to 151 instead of 115;
        // the hotbar sits 58 below the inventory's top.
        int top = milker ? 115 : 151;
        for (int i = 0; i < 27; i++) {
            addSlot(new Slot(inventory, 9 + i, 30 + i % 9 * 18, top + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i, 30 + i * 18, top + 58));
        }
        // Registers the two ints for syncing; on the client they fill the SimpleContainerData.
        addDataSlots(data);
    }

    private static Slot output(Container container, int index, int x, int y) {
        return new Slot(container, index, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        };
    }

    public boolean running() {
        // Reads the synced flag, which is 1 only when the server found the machine running.
        return data.get(0) == 1;
    }

    public int milkAmount() {
        return data.get(1);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Machine slots are registered first, so any index below the container size is a machine
        // slot. In a shearer, index 5 is an output and moves into slots 28 onward, filling from
        // the end. A player stack can only go to slot 0, and only if that slot accepts it.
        int machineSlots = container.getContainerSize();
        // Machine slots go to the player; the player's stacks go to the tool slot, the only one
        // that accepts anything.
        if (index < machineSlots ? !moveItemStackTo(stack, machineSlots, slots.size(), true)
                : !moveItemStackTo(stack, 0, 1, false)) {
            // Returning EMPTY tells the caller nothing moved, which ends repeated shift-click
            // moves.
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // On the client the local container answers this check.
        return container.stillValid(player);
    }
}
