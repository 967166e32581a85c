/*
 * Menu that mirrors a sorter block entity's settings into eleven synced integer slots and turns
 * numbered button clicks into setting changes on that sorter. With a sorter, an anonymous
 * ContainerData reads live values from it on every query. With the two-argument constructor there
 * is no sorter, and a plain SimpleContainerData of the same size only holds values pushed into it.
 * The screen reads through setting and passages. Changes happen only in clickMenuButton, which
 * checks the menu is still valid before writing to the sorter and broadcasting.
 */
package dev.briviria;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class SorterMenu extends AbstractContainerMenu {
    private final SorterBlockEntity sorter;
    private final ContainerData data;
    private List<ResourceLocation> species;

    public SorterMenu(int id, Inventory inventory) {
        this(id, inventory, null);
    }

    public SorterMenu(int id, Inventory inventory, SorterBlockEntity sorter) {
        super(BriviRia.SORTER_MENU.get(), id);
        this.sorter = sorter;
        // Slot layout is fixed: 0 age mode, 1 species id, 2 enabled, 3 attraction, 4 range, 5
        // signal, 6 pulse length, 7 and 8 passages, 9 pulse ticks, 10 direction; both branches
        // must keep the count at 11.
        this.data = sorter == null ? new SimpleContainerData(11) : new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> sorter.ageMode();
                    // The species is sent as its numeric entity-type registry id, with -1 meaning
                    // no species chosen.
                    case 1 -> sorter.species() == null ? -1
                            : BuiltInRegistries.ENTITY_TYPE.getId(BuiltInRegistries.ENTITY_TYPE.get(sorter.species()));
                    case 2 -> sorter.enabled() ? 1 : 0;
                    case 3 -> sorter.attraction() ? 1 : 0;
                    case 4 -> sorter.range();
                    case 5 -> sorter.signalEnabled() ? 1 : 0;
                    case 6 -> sorter.pulseLength();
                    // Passages are split into low and high 16-bit halves so each fits a synced
                    // slot; 70000 becomes 4464 in slot 7 and 1 in slot 8.
                    case 7 -> sorter.passages() & 0xFFFF;
                    case 8 -> sorter.passages() >>> 16;
                    case 9 -> sorter.pulseTicks();
                    case 10 -> sorter.getBlockState().getValue(FunnelBlock.FACING).getOpposite().get3DDataValue();
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                return 11;
            }
        };
        addDataSlots(data);
    }

    public int setting(int index) {
        return data.get(index);
    }

    public int passages() {
        // Rebuilds the count from the two halves; each half is masked to 16 bits first, so 4464
        // and 1 give 4464 | 65536 = 70000 even if a half arrives negative.
        return data.get(7) & 0xFFFF | (data.get(8) & 0xFFFF) << 16;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The menu has no item slots, so shift-clicking never moves anything.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Because && binds tighter than ||, a menu without a sorter is always valid; otherwise the
        // sorter must be live, still in place and within 8 blocks (64 squared).
        return sorter == null || !sorter.isRemoved()
                && sorter.getLevel() != null
                && sorter.getLevel().getBlockEntity(sorter.getBlockPos()) == sorter
                && player.distanceToSqr(Vec3.atCenterOf(sorter.getBlockPos())) <= 64.0;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Clicks without a sorter, from too far away or from spectators change nothing and report
        // false.
        if (sorter == null || !stillValid(player) || player.isSpectator()) {
            return false;
        }
        switch (id) {
            case 0 -> sorter.setAgeMode((sorter.ageMode() + 1) % 3);
            case 1 -> cycleSpecies(-1);
            case 2 -> cycleSpecies(1);
            case 3 -> sorter.setSpecies(null);
            case 4 -> sorter.setEnabled(!sorter.enabled());
            case 5 -> sorter.setAttraction(!sorter.attraction());
            case 6 -> {
                int range = sorter.range();
                // Range steps 4, 8, 12, 16, then wraps to 2; a value in between jumps to the next
                // step, so 5 becomes 8 and 16 or more becomes 2.
                sorter.setRange(range < 4 ? 4 : range < 8 ? 8 : range < 12 ? 12 : range < 16 ? 16 : 2);
            }
            case 7 -> sorter.setSignalEnabled(!sorter.signalEnabled());
            case 8 -> {
                int pulse = sorter.pulseLength();
                // Pulse length steps 10, 20, 40, then wraps to 5; 40 or more becomes 5.
                sorter.setPulseLength(pulse < 10 ? 10 : pulse < 20 ? 20 : pulse < 40 ? 40 : 5);
            }
            default -> {
                return false;
            }
        }
        broadcastChanges();
        return true;
    }

    /**
     * The species list is built once per menu by creating one entity of each registered type,
     * keeping those that are Animals, and sorting by id text; types that throw on creation are
     * skipped. The cycle has one extra position for no species: with 3 species and none set, index
     * -1 and step 1 give floorMod(1, 4) - 1 = 0, the first; from the last (index 2) it gives
     * floorMod(4, 4) - 1 = -1, none. A species not in the list counts as none.
     */
    private void cycleSpecies(int directionStep) {
        if (species == null) {
            species = new ArrayList<>();
            for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
                try {
                    if (type.create(sorter.getLevel()) instanceof Animal) {
                        species.add(BuiltInRegistries.ENTITY_TYPE.getKey(type));
                    }
                } catch (RuntimeException ignored) {
                }
            }
            species.sort(Comparator.comparing(ResourceLocation::toString));
        }
        int index = sorter.species() == null ? -1 : species.indexOf(sorter.species());
        int next = Math.floorMod(index + 1 + directionStep, species.size() + 1) - 1;
        sorter.setSpecies(next < 0 ? null : species.get(next));
    }
}
