/*
 * Tests the throwable pumpkin head item on a test game, on both server and client levels. On a
 * server level, using a stack of 16 takes one item and spawns a burning head that flies along +Z,
 * and a hit on a player burns, hurts and pushes that player. Whether it hits a player or a stone
 * block, the head ends in one explosion of radius 1.2 whose interaction is NONE. The head is then
 * gone from the level. On a client level the same use spawns no head. Each test builds its own
 * level and players through TestGame, after the one-time startup in start.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.entity.ThrownPumpkinHead;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Throwing a pumpkin head. */
class ThrowablePumpkinHeadTest {
    @BeforeAll
    static void start() {
        // Runs once, before any test in the class; each test then makes a fresh level, so no state
        // carries over between tests.
        TestGame.startNeoForge();
    }

    /**
     * Replaces whatever is in the main hand with a new stack of 16 and returns that same stack, so
     * a caller can read its count after using it.
     */
    private static ItemStack give(Player player) {
        ItemStack stack = new ItemStack(NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get(), 16);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void aHitBurnsHurtsAndPushesTheTargetThenExplodes() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer thrower = TestGame.player(level, 0, 64, 0);
        ServerPlayer target = TestGame.player(level, 0, 64, 6);
        ItemStack stack = give(thrower);

        // A server-side use must succeed and take exactly one item, 16 down to 15.
        assertEquals(InteractionResult.SUCCESS, stack.use(level, thrower, InteractionHand.MAIN_HAND));
        assertEquals(15, stack.getCount());
        // get(0) fails if no head was spawned, so this also checks that the throw made one.
        ThrownPumpkinHead head = TestGame.all(level, ThrownPumpkinHead.class).get(0);
        assertTrue(head.isOnFire());
        // The thrower stands at z 0, so after one tick the head must be at z 2.0, give or take
        // 0.01.
        TestGame.tick(level, 1);
        assertEquals(2.0, head.getZ(), 0.01);

        // Two more ticks bring the head to the target six blocks along +Z. The hit must leave the
        // target with at most 10 health, on fire, moving along +Z faster than 0.5, and with no
        // sideways push at all.
        TestGame.tick(level, 2);
        assertTrue(target.getHealth() <= 10, "health " + target.getHealth());
        assertTrue(target.isOnFire());
        assertTrue(target.getDeltaMovement().z > 0.5);
        assertEquals(0.0, target.getDeltaMovement().x, 1.0E-9);
        // The blast goes off at z 5.4, short of the target's z 6, with radius 1.2 and no block
        // interaction.
        Level.Explosion blast = level.explosions().get(0);
        assertEquals(1.2F, blast.radius());
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction());
        assertEquals(5.4, blast.z(), 0.01);
        assertTrue(head.isRemoved());
        assertTrue(TestGame.all(level, ThrownPumpkinHead.class).isEmpty());
    }

    @Test
    void aWallStopsItWithABlastThatBreaksNothing() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer thrower = TestGame.player(level, 0, 64, 0);
        // Stone at y 65, z 4, in line with the throw. The flag value 3 updates the neighbours and
        // sends the change to clients.
        BlockPos wall = new BlockPos(0, 65, 4);
        level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        give(thrower).use(level, thrower, InteractionHand.MAIN_HAND);

        // Within three ticks the wall must stop the head: exactly one blast within 0.06 of z 4,
        // the stone still standing and no head left.
        TestGame.tick(level, 3);
        assertEquals(1, level.explosions().size());
        assertEquals(4.0, level.explosions().get(0).z(), 0.06);
        assertEquals(Level.ExplosionInteraction.NONE, level.explosions().get(0).interaction());
        assertTrue(level.getBlockState(wall).is(Blocks.STONE));
        assertTrue(TestGame.all(level, ThrownPumpkinHead.class).isEmpty());
    }

    @Test
    void theClientLaunchesNothing() {
        // A client-side level, so using the item here must add no ThrownPumpkinHead entity.
        ClientLevel level = new ClientLevel();
        Player player = TestGame.clientPlayer(level);
        give(player).use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(level.getAllEntities().stream().anyMatch(ThrownPumpkinHead.class::isInstance));
    }
}
