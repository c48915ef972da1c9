/*
 * Checks, after the NeoForge start, the mod's random summons and drops, and what happens when the
 * Bag of Sorrow and Chest Candy are used. Rates are tested with many seeded tries and wide bounds.
 * 2000 breaks at 15% expect about 300 wraiths, accepted from 240 to 360, and 3000 deaths at 2%
 * expect about 60 bags, accepted from 30 to 90. Cases on a ClientLevel check that using the items
 * still takes from the stack there but spawns nothing.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pumpkin breaking, death drops, the Bag of Sorrow and Chest Candy, under NeoForge. */
class SummonsAndDropsTest {
    /**
     * Day times passed to the level by wraithsFromBreaking, one on each side of the night check.
     */
    private static final int NIGHT = 18000;
    private static final int DAY = 6000;

    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    @Test
    void breakingAPumpkinInSurvivalAtNightSummonsAWraithFifteenPercentOfTheTime() {
        List<PumpkinWraith> wraiths = TestGame.wraithsFromBreaking(Blocks.PUMPKIN, NIGHT, GameType.SURVIVAL, 2000);
        // Both bounds are exclusive, so exactly 240 or 360 wraiths also fails.
        assertTrue(wraiths.size() > 240 && wraiths.size() < 360, "wraiths " + wraiths.size());
        // Every wraith must stand at (3.5, 64, 0.5), the centre of the broken block at (3, 64, 0)
        // on x and z.
        assertTrue(wraiths.stream().allMatch(wraith -> wraith.position().equals(new Vec3(3.5, 64, 0.5))));
        // Carved pumpkins must summon too; 200 breaks are enough for at least one.
        assertFalse(TestGame.wraithsFromBreaking(Blocks.CARVED_PUMPKIN, NIGHT, GameType.SURVIVAL, 200).isEmpty());
    }

    @Test
    void noWraithByDayInCreativeOrFromOtherBlocks() {
        // With 300 breaks in each case, an empty list marks day, creative mode and stone as never
        // summoning.
        assertTrue(TestGame.wraithsFromBreaking(Blocks.PUMPKIN, DAY, GameType.SURVIVAL, 300).isEmpty());
        assertTrue(TestGame.wraithsFromBreaking(Blocks.PUMPKIN, NIGHT, GameType.CREATIVE, 300).isEmpty());
        assertTrue(TestGame.wraithsFromBreaking(Blocks.STONE, NIGHT, GameType.SURVIVAL, 300).isEmpty());
    }

    @Test
    void aWraithDropsOneToThreeHeadsWithAPickupDelay() {
        Set<Integer> amounts = new HashSet<>();
        // Over 100 wraith deaths, each drop list must hold one, two or three stacks, all heads,
        // and every one of those three sizes must turn up at least once.
        for (List<ItemStack> drops : TestGame.dropsOfDeaths(NightsOfSorrow.PUMPKIN_WRAITH, 100)) {
            amounts.add(drops.size());
            assertTrue(drops.stream().allMatch(stack -> stack.is(NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get())));
        }
        assertEquals(Set.of(1, 2, 3), amounts);

        ServerLevel level = TestGame.level(0);
        // 100 magic damage kills the wraith in place, so its drops are in the level before any
        // tick.
        TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 0, 64, 0).hurtServer(level, level.damageSources().magic(), 100);
        ItemEntity drop = TestGame.drops(level).get(0);
        // The pickup delay must last exactly 10 ticks: still set after 9, gone after the 10th.
        TestGame.tick(level, 9);
        assertTrue(drop.hasPickUpDelay());
        TestGame.tick(level, 1);
        assertFalse(drop.hasPickUpDelay());
    }

    @Test
    void anotherMonsterDropsABagTwoPercentOfTheTimeAndALilPumpkinNone() {
        // The Pumpkin Head's drops from all deaths are flattened into one list, which must hold
        // only bags.
        List<ItemStack> bags = TestGame.dropsOfDeaths(NightsOfSorrow.PUMPKIN_HEAD, 3000).stream().flatMap(List::stream).toList();
        assertTrue(bags.size() > 30 && bags.size() < 90, "bags " + bags.size());
        assertTrue(bags.stream().allMatch(stack -> stack.is(NightsOfSorrow.BAG_OF_SORROW.get())));
        // Every Lil Pumpkin death must drop nothing at all.
        assertTrue(TestGame.dropsOfDeaths(NightsOfSorrow.LIL_PUMPKIN, 500).stream().allMatch(List::isEmpty));
    }

    @Test
    void openingABagUsesOneWithSoundAndParticlesAndDropsFromItsTable() {
        // Every item the bag may drop; anything else in the drops fails the test.
        Set<Item> table = Set.of(NightsOfSorrow.CHEST_CANDY.get(), NightsOfSorrow.OBSIDIAN_CANDY.get(), Items.STICK,
                Items.APPLE, Items.GOLDEN_APPLE, Items.ENCHANTED_GOLDEN_APPLE, Items.SUGAR, Items.PUMPKIN_SEEDS);
        ServerLevel level = TestGame.level(7);
        ServerPlayer player = TestGame.player(level, 4, 64, -2);
        ItemStack bags = new ItemStack(NightsOfSorrow.BAG_OF_SORROW.get(), 16);
        player.setItemInHand(InteractionHand.MAIN_HAND, bags);

        // One use must take one bag and play its sound first, and the first particle packet must
        // be 100 WITCH particles at the player's x 4 and z -2.
        bags.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(15, bags.getCount());
        assertEquals(SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, level.playedSounds().get(0).sound());
        ServerLevel.SentParticles particles = level.sentParticles().get(0);
        assertEquals(ParticleTypes.WITCH, particles.type());
        assertEquals(100, particles.count());
        assertEquals(4, particles.x());
        assertEquals(-2, particles.z());

        // The remaining 15 uses must empty the stack.
        for (int i = 0; i < 15; i++) bags.use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(bags.isEmpty());
        List<Item> dropped = TestGame.drops(level).stream().map(item -> item.getItem().getItem()).toList();
        // More than 16 dropped items from 16 bags, so at least one bag gives more than one item.
        assertTrue(dropped.size() > 16);
        assertTrue(table.containsAll(dropped));
    }

    @Test
    void aBagOpenedOnTheClientDropsNothingAndItsTooltipHasTwoLines() {
        ClientLevel level = new ClientLevel();
        Player player = TestGame.clientPlayer(level);
        ItemStack bag = new ItemStack(NightsOfSorrow.BAG_OF_SORROW.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, bag);
        // On the client the use still takes one bag, but no item entity appears.
        bag.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, bag.getCount());
        assertTrue(TestGame.drops(level).isEmpty());

        List<Component> lines = new ArrayList<>();
        // The tooltip must be exactly these two lines, in this order.
        bag.getItem().appendHoverText(bag, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        assertEquals(List.of("A bag left behind by a fallen monster.", "Open it to see what is inside."),
                lines.stream().map(Component::getString).toList());
    }

    @Test
    void eatingChestCandySummonsALilPumpkinTamedToTheNearerPlayer() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer eater = TestGame.player(level, 0, 64, 0);
        // A second player stands 4 blocks away, so the owner check below tells the two apart.
        TestGame.player(level, 4, 64, 0);
        ItemStack candy = new ItemStack(NightsOfSorrow.CHEST_CANDY.get());
        eater.setItemInHand(InteractionHand.MAIN_HAND, candy);
        candy.use(level, eater, InteractionHand.MAIN_HAND);
        // The use only starts eating; the summoned pumpkin and the emptied stack are checked after
        // 16 ticks.
        TestGame.tick(level, 16);

        List<LilPumpkin> pumpkins = TestGame.all(level, LilPumpkin.class);
        assertEquals(1, pumpkins.size());
        // Exactly one Lil Pumpkin must appear, owned by the player who ate the candy.
        assertEquals(eater, pumpkins.get(0).getOwner());
        assertTrue(candy.isEmpty());

        ClientLevel client = new ClientLevel();
        // Finishing the candy directly on a client level must summon nothing.
        NightsOfSorrow.CHEST_CANDY.get().finishUsingItem(new ItemStack(NightsOfSorrow.CHEST_CANDY.get()), client,
                TestGame.clientPlayer(client));
        assertTrue(TestGame.all(client, LilPumpkin.class).isEmpty());
    }
}
