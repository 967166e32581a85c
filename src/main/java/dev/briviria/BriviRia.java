/*
 * Registers the mod's blocks, items, block entity types, menus and creative tab in deferred
 * registers held in static fields, then attaches those registers to the mod event bus in the
 * constructor so their suppliers run when registration fires. Suppliers that call get() on other
 * holders rely on that later run, not on field order. The constructor also makes flammable
 * enclosure styles burnable during common setup, hooks the wrench handler at lowest priority,
 * reschedules block ticks for grids, gates and funnels when server chunks load, and exposes item
 * and fluid handlers as block capabilities.
 */
package dev.briviria;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Cattle Funnel: registers the sorter funnel, sorting gate, livestock machines (shearer/milker/slaughterer),
 * breeding trough, conveyors, cattle grid and station fences/walls.
 */
@Mod(BriviRia.ID)
public final class BriviRia {
    /**
     * Used as the namespace of every register below and inside the creative tab's translation key,
     * giving "itemGroup.cattle_funnel".
     */
    public static final String ID = "cattle_funnel";

    /**
     * Static fields initialise in textual order, so these registers must stay above every field
     * that registers into them, including ENCLOSURES, which registers during class initialisation.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ID);

    /**
     * The shearer and milker share MachineMenu and differ only in the boolean passed, false for
     * the shearer and true for the milker.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MachineMenu>> SHEARER_MENU =
            MENUS.register("shearer", () -> new MenuType<>((int id, Inventory inv) -> new MachineMenu(id, inv, false), FeatureFlags.DEFAULT_FLAGS));
    public static final DeferredHolder<MenuType<?>, MenuType<MachineMenu>> MILKER_MENU =
            MENUS.register("milker", () -> new MenuType<>((int id, Inventory inv) -> new MachineMenu(id, inv, true), FeatureFlags.DEFAULT_FLAGS));
    public static final DeferredHolder<MenuType<?>, MenuType<SorterMenu>> SORTER_MENU =
            MENUS.register("sorter_settings", () -> new MenuType<>(SorterMenu::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * Typed as FenceBlock but built as StationFenceBlock; props() gives metal colour and sound,
     * strength 3.5 and no occlusion.
     */
    public static final DeferredBlock<FenceBlock> FENCE =
            BLOCKS.register("station_fence", () -> new StationFenceBlock(props()));

    public static final DeferredBlock<WallBlock> WALL =
            BLOCKS.register("station_wall", () -> new StationWallBlock(props()));

    /**
     * dynamicShape() is added on top of props(), as it is for the sorting gate, walking funnel and
     * cattle grid.
     */
    public static final DeferredBlock<TroughBlock> TROUGH =
            BLOCKS.register("breeding_trough", () -> new TroughBlock(props().dynamicShape()));

    /**
     * build(null) passes no data-fixer type; TROUGH.get() works here because this supplier runs
     * during block entity type registration, after blocks exist.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TroughBlockEntity>> TROUGH_ENTITY =
            BLOCK_ENTITIES.register("breeding_trough", () -> BlockEntityType.Builder.of(TroughBlockEntity::new, TROUGH.get()).build(null));

    /**
     * registerSimpleBlockItem names each item after its block, so these items are "station_fence",
     * "station_wall" and "breeding_trough".
     */
    public static final DeferredItem<BlockItem> FENCE_ITEM = ITEMS.registerSimpleBlockItem(FENCE);
    public static final DeferredItem<BlockItem> WALL_ITEM = ITEMS.registerSimpleBlockItem(WALL);
    public static final DeferredItem<BlockItem> TROUGH_ITEM = ITEMS.registerSimpleBlockItem(TROUGH);

    /**
     * All three machines are the same block class, distinguished only by Kind, and they share the
     * single MACHINE_ENTITY type.
     */
    public static final DeferredBlock<LivestockMachineBlock> SHEARER = BLOCKS.register("shearer",
            () -> new LivestockMachineBlock(LivestockMachineBlock.Kind.SHEARER, props()));
    public static final DeferredBlock<LivestockMachineBlock> MILKER = BLOCKS.register("milker",
            () -> new LivestockMachineBlock(LivestockMachineBlock.Kind.MILKER, props()));
    public static final DeferredBlock<LivestockMachineBlock> SLAUGHTERER = BLOCKS.register("slaughterer",
            () -> new LivestockMachineBlock(LivestockMachineBlock.Kind.SLAUGHTERER, props()));

    /**
     * Listing the three blocks makes this type valid on any of them; the capability registration
     * later checks kind() to tell them apart.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LivestockMachineBlockEntity>> MACHINE_ENTITY =
            BLOCK_ENTITIES.register("livestock_machine", () -> BlockEntityType.Builder
                    .of(LivestockMachineBlockEntity::new, SHEARER.get(), MILKER.get(), SLAUGHTERER.get()).build(null));

    /**
     * Machine items use MachineItem instead of a simple block item.
     */
    public static final DeferredItem<BlockItem> SHEARER_ITEM =
            ITEMS.register("shearer", () -> new MachineItem(SHEARER.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> MILKER_ITEM =
            ITEMS.register("milker", () -> new MachineItem(MILKER.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> SLAUGHTERER_ITEM =
            ITEMS.register("slaughterer", () -> new MachineItem(SLAUGHTERER.get(), new Item.Properties()));

    /**
     * The funnel builds its properties inline; they match props() plus dynamicShape(), and it uses
     * the FunnelBlock constructor without a boolean.
     */
    public static final DeferredBlock<FunnelBlock> FUNNEL = BLOCKS.register("cattle_funnel",
            () -> new FunnelBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                    .strength(3.5f).sound(SoundType.METAL).noOcclusion().dynamicShape()));

    public static final DeferredBlock<SortingGateBlock> SORTING_GATE = BLOCKS.register("sorting_gate",
            () -> new SortingGateBlock(props().dynamicShape()));

    /**
     * Same FunnelBlock class as the funnel, constructed with false.
     */
    public static final DeferredBlock<FunnelBlock> WALKING_FUNNEL =
            BLOCKS.register("walking_funnel", () -> new FunnelBlock(false, props().dynamicShape()));
    public static final DeferredItem<BlockItem> WALKING_FUNNEL_ITEM = ITEMS.register("walking_funnel",
            () -> new SorterItem(WALKING_FUNNEL.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> SORTING_GATE_ITEM = ITEMS.register("sorting_gate",
            () -> new SorterItem(SORTING_GATE.get(), new Item.Properties()));

    /** Shared block entity of the funnel, sorting gate and walking funnel. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SorterBlockEntity>> SORTER_ENTITY =
            BLOCK_ENTITIES.register("livestock_sorter", () -> BlockEntityType.Builder
                    .of(SorterBlockEntity::new, FUNNEL.get(), SORTING_GATE.get(), WALKING_FUNNEL.get()).build(null));

    /**
     * The funnel's own item takes the mod id as its name and is the icon of the Stockyard tab.
     */
    public static final DeferredItem<BlockItem> ITEM = ITEMS.register("cattle_funnel",
            () -> new SorterItem(FUNNEL.get(), new Item.Properties()));

    /**
     * The boolean is the only difference between the plain and fenced conveyor.
     */
    public static final DeferredBlock<ConveyorBlock> CONVEYOR =
            BLOCKS.register("conveyor", () -> new ConveyorBlock(false, props()));

    public static final DeferredBlock<ConveyorBlock> FENCED_CONVEYOR =
            BLOCKS.register("fenced_conveyor", () -> new ConveyorBlock(true, props()));

    public static final DeferredItem<BlockItem> CONVEYOR_ITEM = ITEMS.register("conveyor",
            () -> new ConveyorItem(CONVEYOR.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> FENCED_CONVEYOR_ITEM = ITEMS.register("fenced_conveyor",
            () -> new ConveyorItem(FENCED_CONVEYOR.get(), new Item.Properties()));

    public static final DeferredBlock<CattleGridBlock> CATTLE_GRID =
            BLOCKS.register("cattle_grid", () -> new CattleGridBlock(props().dynamicShape()));

    public static final DeferredItem<BlockItem> CATTLE_GRID_ITEM = ITEMS.register("cattle_grid",
            () -> new CattleGridItem(CATTLE_GRID.get(), new Item.Properties()));

    /** Themed cattle-pen sets (fence + wall per material). See EnclosureStyles. */
    public record EnclosureVariant(EnclosureStyles.Style style,
                                   DeferredBlock<FenceBlock> fence, DeferredBlock<WallBlock> wall,
                                   DeferredItem<BlockItem> fenceItem, DeferredItem<BlockItem> wallItem) {}

    /**
     * Filled during class initialisation, so every enclosure block and item is queued before the
     * constructor attaches the registers.
     */
    public static final List<EnclosureVariant> ENCLOSURES = registerEnclosures();

    /**
     * For each style registers a fence, a wall and one item for each, giving two blocks and two
     * items per style.
     */
    private static List<EnclosureVariant> registerEnclosures() {
        List<EnclosureVariant> variants = new ArrayList<>();
        for (EnclosureStyles.Style style : EnclosureStyles.ALL) {
            // Names come from the style id, so "oak" yields "oak_station_fence"; ofFullCopy takes
            // every property of the material block, then strength is replaced with 2 for wood
            // styles and 3.5 otherwise and occlusion is turned off.
            DeferredBlock<FenceBlock> fence = BLOCKS.register(style.id() + "_station_fence",
                    () -> new StationFenceBlock(BlockBehaviour.Properties.ofFullCopy(style.material())
                            .strength(style.wood() ? 2f : 3.5f).noOcclusion()));
            DeferredBlock<WallBlock> wall = BLOCKS.register(style.id() + "_station_wall",
                    () -> new StationWallBlock(BlockBehaviour.Properties.ofFullCopy(style.material())
                            .strength(style.wood() ? 2f : 3.5f).noOcclusion()));
            // Items are registered right after their blocks, and the record keeps all four holders
            // so setup and the tab can reach them by style.
            variants.add(new EnclosureVariant(style, fence, wall,
                    ITEMS.registerSimpleBlockItem(fence), ITEMS.registerSimpleBlockItem(wall)));
        }
        // List.copyOf gives an unmodifiable list, so ENCLOSURES cannot be changed after
        // initialisation.
        return List.copyOf(variants);
    }

    /**
     * Returns a new builder on each call, so callers that add dynamicShape() change only their own
     * copy.
     */
    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(3.5f)
                .sound(SoundType.METAL)
                .noOcclusion();
    }

    /**
     * Like the other registers, it takes effect only once the constructor calls
     * TABS.register(bus).
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);

    /** Own "Stockyard" tab (the base items are also added to Functional Blocks). */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("stockyard", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + ID))
            .icon(() -> new ItemStack(ITEM.get()))
            .displayItems((params, output) -> {
                // The fixed items come first in this order; each enclosure pair follows in the
                // order of EnclosureStyles.ALL, fence before wall.
                output.accept(ITEM.get());
                output.accept(SORTING_GATE_ITEM.get());
                output.accept(TROUGH_ITEM.get());
                output.accept(FENCE_ITEM.get());
                output.accept(WALL_ITEM.get());
                output.accept(SHEARER_ITEM.get());
                output.accept(MILKER_ITEM.get());
                output.accept(SLAUGHTERER_ITEM.get());
                output.accept(CONVEYOR_ITEM.get());
                output.accept(FENCED_CONVEYOR_ITEM.get());
                output.accept(CATTLE_GRID_ITEM.get());
                output.accept(WALKING_FUNNEL_ITEM.get());
                // Enclosure variants appear only in this tab; creativeTab adds only the fixed
                // items to Functional Blocks.
                for (EnclosureVariant variant : ENCLOSURES) {
                    output.accept(variant.fenceItem().get());
                    output.accept(variant.wallItem().get());
                }
            })
            .build());

    /**
     * NeoForge passes the mod event bus; the milk fluid must be enabled here, during mod
     * construction, before registration runs.
     */
    public BriviRia(IEventBus bus) {
        NeoForgeMod.enableMilkFluid();
        // Attaching each register to the mod bus is what turns the queued suppliers into registry
        // entries.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        TABS.register(bus);
        RancherProfession.register(bus);
        // enqueueWork defers the body to the main thread after parallel setup, because
        // setFlammable writes to the fire block's shared tables.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            // Flammable enclosure styles catch and spread fire (5/20)
            FireBlock fire = (FireBlock) Blocks.FIRE;
            // setFlammable takes the ignite odds then the burn odds; the nine plain wood styles
            // qualify, while crimson and warped are wood but not flammable.
            for (EnclosureVariant variant : ENCLOSURES) {
                if (variant.style().flammable()) {
                    fire.setFlammable(variant.fence().get(), 5, 20);
                    fire.setFlammable(variant.wall().get(), 5, 20);
                }
            }
        }));
        // Creative tab contents events arrive on the mod bus, so this listener goes there, not on
        // NeoForge.EVENT_BUS.
        bus.addListener(this::creativeTab);

        // Lowest priority so other right-click handlers run first
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, WrenchIntegration::rightClick);

        // When a chunk loads, schedule a block tick for every cattle grid, sorting gate and funnel
        // part 1 in it; the scan itself runs as a server task rather than inside the load event.
        NeoForge.EVENT_BUS.addListener((ChunkEvent.Load event) -> {
            // Client levels and chunks that are not full LevelChunks are ignored.
            if (event.getLevel() instanceof ServerLevel level
                    && event.getChunk() instanceof LevelChunk chunk) {
                // The task is queued on the server for the current tick and runs after the load
                // event returns.
                level.getServer().tell(new TickTask(level.getServer().getTickCount(), () -> {
                    // The chunk can unload before the task runs; its corner position is checked
                    // and the scan is skipped if that chunk is gone.
                    if (!level.hasChunkAt(chunk.getPos().getWorldPosition())) return;
                    var sections = chunk.getSections();
                    for (int si = 0; si < sections.length; si++) {
                        var section = sections[si];
                        // maybeHas checks the section palette first, skipping sections that cannot
                        // contain a target; it can report true without a match, so the full scan
                        // below checks each state again with the same test, and the two tests must
                        // stay alike.
                        if (!section.getStates().maybeHas(state -> state.is(CATTLE_GRID.get())
                                || state.getBlock() instanceof SortingGateBlock
                                || (state.getBlock() instanceof FunnelBlock
                                && state.getValue(FunnelBlock.PART) == 1))) continue;
                        // A section is 16×16×16, so a matching section costs 4096 state reads.
                        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++) {
                            var state = section.getBlockState(x, y, z);
                            if (state.is(CATTLE_GRID.get()) || state.getBlock() instanceof SortingGateBlock
                                    || (state.getBlock() instanceof FunnelBlock
                                    && state.getValue(FunnelBlock.PART) == 1)) {
                                // World Y is the minimum build height plus 16 per section plus the
                                // local y; with minimum -64, section 5 and y 3 that gives -64 + 80
                                // + 3 = 19, and the tick fires after one tick.
                                level.scheduleTick(new BlockPos(chunk.getPos().getMinBlockX() + x,
                                        chunk.getMinBuildHeight() + si * 16 + y,
                                        chunk.getPos().getMinBlockZ() + z), state.getBlock(), 1);
                            }
                        }
                    }
                }));
            }
        });

        // Every side returns the same handler, since the side argument is ignored.
        bus.addListener((RegisterCapabilitiesEvent event) -> {
            event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TROUGH_ENTITY.get(),
                    (blockEntity, side) -> blockEntity.itemHandler);
            event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MACHINE_ENTITY.get(),
                    (blockEntity, side) -> blockEntity.itemHandler);
            // Only milkers expose a fluid handler; returning null for shearers and slaughterers
            // means they have no fluid capability.
            event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, MACHINE_ENTITY.get(),
                    (blockEntity, side) -> blockEntity.kind() == LivestockMachineBlock.Kind.MILKER
                            ? blockEntity.fluidHandler : null);
        });
    }

    /**
     * Adds only the fixed items to vanilla's Functional Blocks tab, with the trough placed after
     * the wall instead of before the fence as in the Stockyard tab.
     */
    private void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ITEM);
            event.accept(SORTING_GATE_ITEM);
            event.accept(FENCE_ITEM);
            event.accept(WALL_ITEM);
            event.accept(TROUGH_ITEM);
            event.accept(SHEARER_ITEM);
            event.accept(MILKER_ITEM);
            event.accept(SLAUGHTERER_ITEM);
            event.accept(CONVEYOR_ITEM);
            event.accept(FENCED_CONVEYOR_ITEM);
            event.accept(CATTLE_GRID_ITEM);
            event.accept(WALKING_FUNNEL_ITEM);
        }
    }
}
