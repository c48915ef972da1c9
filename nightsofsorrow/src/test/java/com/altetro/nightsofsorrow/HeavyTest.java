/*
 * Feeds Obsidian Candy on the server and checks the stack, the hunger and both effects it adds.
 * Then it checks that Heavy replaces an upward push with a fall of -0.1, leaves horizontal motion
 * alone, and stops doing so once it ends. A second test eats on the client and expects no effect
 * but a used-up stack.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Obsidian Candy gives Resistance IV and Heavy, and Heavy holds the fall at -0.1. */
class HeavyTest {
    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    @Test
    void eatingObsidianCandyHardensAndWeighsDownForFifteenSeconds() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // Food level 10 leaves room for the candy's food, which the check below expects to raise
        // the level by 2, to 12.
        player.getFoodData().setFoodLevel(10);
        ItemStack candy = new ItemStack(NightsOfSorrow.OBSIDIAN_CANDY.get(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, candy);

        candy.use(level, player, InteractionHand.MAIN_HAND);
        TestGame.tick(level, 15);
        // The effect is still absent after 15 ticks and present after one more, so the candy only
        // takes effect on the 16th tick of use.
        assertFalse(player.hasEffect(NightsOfSorrow.effect(NightsOfSorrow.HEAVY)));
        TestGame.tick(level, 1);
        assertEquals(2, candy.getCount());
        assertEquals(12, player.getFoodData().getFoodLevel());
        MobEffectInstance resistance = player.getEffect(MobEffects.RESISTANCE);
        // Amplifiers count from 0, so 3 is Resistance IV. At 20 ticks a second, 300 ticks are the
        // fifteen seconds in the test name.
        assertEquals(3, resistance.getAmplifier());
        assertEquals(300, resistance.getDuration());
        assertEquals(300, player.getEffect(NightsOfSorrow.effect(NightsOfSorrow.HEAVY)).getDuration());

        player.setDeltaMovement(0.2, 0.5, -0.3);
        TestGame.tick(level, 1);
        assertEquals(0.2, player.getDeltaMovement().x);
        // Only y is replaced: 0.5 upward becomes -0.1, while x 0.2 and z -0.3 stay as set.
        assertEquals(-0.1, player.getDeltaMovement().y);
        assertEquals(-0.3, player.getDeltaMovement().z);

        TestGame.tick(level, 299);
        // Counting the one tick above, 1 + 299 = 300 ticks have used up the whole duration.
        assertFalse(player.hasEffect(NightsOfSorrow.effect(NightsOfSorrow.HEAVY)));
        player.setDeltaMovement(0, 0.5, 0);
        TestGame.tick(level, 1);
        // With Heavy gone, the 0.5 push survives a tick unchanged.
        assertEquals(0.5, player.getDeltaMovement().y);
    }

    @Test
    void eatingOnTheClientAddsNoEffect() {
        ClientLevel level = new ClientLevel();
        Player player = TestGame.clientPlayer(level);
        ItemStack candy = new ItemStack(NightsOfSorrow.OBSIDIAN_CANDY.get());
        // Calls finishUsingItem directly, skipping the use time, to reach the client side of
        // eating.
        candy.finishUsingItem(level, player);
        assertFalse(player.hasEffect(MobEffects.RESISTANCE));
        // The single candy is still used up on the client, though no effect is added.
        assertTrue(candy.isEmpty());
    }
}
