/*
 * Exercises the rancher villager in a Stockyard level, with a breeding trough placed at the origin
 * by the constructor. Helpers spawn villagers with a chosen profession and the trough as their job
 * site, count items in their inventory and lay farmland with optional wheat. Some tests tick the
 * level and check the outcome, while others call RancherWork.feed and RancherWork.tendCrop
 * directly to check one rule at a time. Together they cover taking the profession, breeding,
 * harvesting and replanting, picking up drops, the choice of work package and the cases where no
 * work happens.
 */
package dev.briviria;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

/** The rancher villager breeds, gathers and farms around its breeding trough, and never eats its food. */
class RancherTest {
    final Stockyard yard = new Stockyard();
    final BlockPos trough = new BlockPos(0, 1, 0);

    RancherTest() {
        // Every test relies on this trough, both as the block an unemployed villager takes and as
        // the job site the helpers assign.
        yard.place(BriviRia.TROUGH_ITEM.get(), trough, Direction.NORTH);
    }

    Villager villager(VillagerProfession job, double x, double z, ItemStack... items) {
        Villager v = yard.spawn(EntityType.VILLAGER, x, 1, z);
        v.setVillagerData(v.getVillagerData().setProfession(job));
        // Setting the job site memory directly skips the villager's own search for a workstation.
        v.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(yard.level.dimension(), trough));
        for (ItemStack s : items) v.getInventory().addItem(s);
        return v;
    }

    Villager rancher(double x, double z, ItemStack... items) {
        return villager(RancherProfession.RANCHER.get(), x, z, items);
    }

    static int count(Villager v, Item item) {
        int n = 0;
        // Sums the villager inventory's eight slots, so stacks of one item split across slots
        // count together.
        for (int i = 0; i < 8; i++) n += v.getInventory().getItem(i).is(item) ? v.getInventory().getItem(i).getCount() : 0;
        return n;
    }

    BlockPos crop(int x, int age) {
        BlockPos pos = new BlockPos(x, 1, 0);
        yard.level.setBlock(pos.below(), Blocks.FARMLAND.defaultBlockState(), 3);
        // A negative age leaves the farmland bare for the planting checks.
        if (age >= 0) yard.level.setBlock(pos, ((CropBlock) Blocks.WHEAT).getStateForAge(age), 3);
        return pos;
    }

    @Test
    void breedsHarvestsAndKeepsItsBread() {
        BlockPos crop = crop(-5, 7);
        // Spawned without a profession, this villager must become a rancher bound to the trough
        // within 100 ticks.
        Villager rancher = yard.spawn(EntityType.VILLAGER, 1.5, 1, 2.5);
        yard.tick(100);
        assertTrue(RancherProfession.isRancher(rancher) && rancher.getBrain().getMemory(MemoryModuleType.JOB_SITE).get().pos().equals(trough));
        for (ItemStack s : new ItemStack[]{new ItemStack(Items.WHEAT, 4), new ItemStack(Items.WHEAT_SEEDS), new ItemStack(Items.BREAD, 2)}) rancher.getInventory().addItem(s);
        Villager farmer = villager(VillagerProfession.FARMER, 1.5, 1.5, new ItemStack(Items.BREAD, 3));
        Cow a = yard.spawn(EntityType.COW, 7.5, 1, 0.5), b = yard.spawn(EntityType.COW, 7.5, 1, 2.5);
        // The 1200 ticks leave time to breed the two cows at x 7.5 and to harvest and replant the
        // ripe wheat at x -5.
        yard.tick(1200);
        assertTrue(a.isInLove() && b.isInLove());
        // The default wheat state has age 0, so the ripe crop was harvested and replanted.
        assertEquals(Blocks.WHEAT.defaultBlockState(), yard.level.getBlockState(crop));
        // Every harvest drop within 20 blocks was picked up.
        assertTrue(yard.level.getEntitiesOfClass(ItemEntity.class, rancher.getBoundingBox().inflate(20)).isEmpty());
        assertEquals(1, count(rancher, Items.WHEAT_SEEDS));
        // The rancher still holds its two breads, while the farmer next to it ends with none.
        assertEquals(2, count(rancher, Items.BREAD));
        assertEquals(0, count(farmer, Items.BREAD));
    }

    @Test
    void onlyRanchersWorkThroughRancherWorkAndNeverBreed() {
        Villager rancher = rancher(1.5, 0.5, new ItemStack(Items.BREAD, 3));
        Villager farmer = villager(VillagerProfession.FARMER, 1.5, 1.5, new ItemStack(Items.BREAD, 3));
        assertInstanceOf(RancherWork.class, rancher.getBrain().getActivityBehaviors(Activity.WORK).getFirst());
        assertTrue(farmer.getBrain().getActivityBehaviors(Activity.WORK).stream().noneMatch(b -> b instanceof RancherWork));
        // Both villagers hold the same bread, yet only the farmer may breed.
        assertFalse(rancher.canBreed());
        assertTrue(farmer.canBreed());
    }

    @Test
    void picksUpDropsLeavingWhatDoesNotFit() {
        Villager rancher = rancher(1.5, 0.5, new ItemStack(Items.WHEAT, 60));
        // Slot 0 holds 60 wheat and slots 1 to 7 are full of bread, so only 4 more wheat fit.
        for (int i = 1; i < 8; i++) rancher.getInventory().setItem(i, new ItemStack(Items.BREAD, 64));
        ItemEntity drop = yard.spawn(EntityType.ITEM, 6.5, 1, 0.5);
        drop.setItem(new ItemStack(Items.WHEAT, 10));
        yard.tick(200);
        assertEquals(64, count(rancher, Items.WHEAT));
        // Of the 10 wheat on the ground, 4 were taken to reach 64, and the other 6 stay as a live
        // item entity.
        assertEquals(6, drop.getItem().getCount());
        assertTrue(drop.isAlive());
    }

    @Test
    void noWorkAwayFromATrough() {
        ItemStack wheat = new ItemStack(Items.WHEAT, 2);
        Villager stone = rancher(1.5, 0.5, wheat.copy()), nether = rancher(1.5, 1.5, wheat.copy()), far = rancher(16.5, 0.5, wheat);
        // One job site is a position with no trough, one points at the trough's coordinates in the
        // Nether, and the third rancher stands 16 blocks from the trough.
        stone.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Level.OVERWORLD, BlockPos.ZERO));
        nether.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Level.NETHER, trough));
        Cow a = yard.spawn(EntityType.COW, 10.5, 1, 0.5);
        yard.spawn(EntityType.COW, 10.5, 1, 2.5); // each rancher would breed these with a valid job site
        yard.tick(300);
        assertFalse(a.isInLove());
        // Each rancher started with 2 wheat, so a total of 6 means none was spent on the cows.
        assertEquals(6, count(stone, Items.WHEAT) + count(nether, Items.WHEAT) + count(far, Items.WHEAT));
    }

    @Test
    void feedsOnlyWithAPartnerAndFoodForIt() {
        Villager rancher = rancher(1.5, 0.5, new ItemStack(Items.WHEAT));
        Cow a = yard.spawn(EntityType.COW, 2.5, 1, 0.5);
        assertFalse(RancherWork.feed(yard.level, rancher, a)); // no partner
        Cow b = yard.spawn(EntityType.COW, 2.5, 1, 2.5);
        assertFalse(RancherWork.feed(yard.level, rancher, a)); // one wheat cannot feed both
        // With the partner already in love, the single wheat is enough for the first cow alone.
        b.setInLove(null);
        assertTrue(RancherWork.feed(yard.level, rancher, a));
        assertTrue(a.isInLove());
        // Feeding used up that single wheat.
        assertEquals(0, count(rancher, Items.WHEAT));
    }

    @Test
    void tendsCropsWithTheRightSeed() {
        // The rancher's only seed is one carrot.
        Villager rancher = rancher(0.5, 1.5, new ItemStack(Items.CARROT));
        BlockPos ripe = crop(1, 7), empty = crop(-1, -1), far = crop(4, 7);
        assertTrue(RancherWork.tendCrop(yard.level, rancher, ripe));
        assertTrue(yard.level.getBlockState(ripe).isAir()); // a carrot does not replant wheat
        // The ripe wheat at x 4 is out of reach for a rancher standing at x 0.5.
        assertFalse(RancherWork.tendCrop(yard.level, rancher, far));
        yard.level.getGameRules().set(GameRules.RULE_MOBGRIEFING, false);
        // With mob griefing off, planting on the bare farmland is refused.
        assertFalse(RancherWork.tendCrop(yard.level, rancher, empty));
        yard.level.getGameRules().set(GameRules.RULE_MOBGRIEFING, true);
        assertTrue(RancherWork.tendCrop(yard.level, rancher, empty));
        // The carrot is planted as the carrots block at age 0.
        assertEquals(Blocks.CARROTS.defaultBlockState(), yard.level.getBlockState(empty));
        // The plot at x 1, cleared earlier, is not tended again.
        assertFalse(RancherWork.tendCrop(yard.level, rancher, ripe));
    }
}
