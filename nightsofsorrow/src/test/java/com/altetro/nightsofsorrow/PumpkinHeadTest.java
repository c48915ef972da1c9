/*
 * Drives a Pumpkin Head in a seeded level by ticking it, with a player and, in most cases, a
 * wraith nearby. It checks the head's velocity, position and removal, the player's health, shield
 * wear, the particles sent and what survives a save and load. headNearAWraith sets the level and
 * player fields that the tests then read, so it must run before those fields are used. The tests
 * move the player after launch and expect the head's path not to change, which ties its course to
 * where the player stood when it started.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Pumpkin Head flies a fixed course, strikes, bursts or vanishes, and keeps its course. */
class PumpkinHeadTest {
    /**
     * Set per test, by headNearAWraith or directly; JUnit makes a new instance of the class for
     * each test method by default, so nothing carries over between tests.
     */
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    /** A player 10 blocks east of the head, looking west at a wraith that haunts them. */
    private PumpkinHead headNearAWraith() {
        level = TestGame.level(1);
        player = TestGame.player(level, 10, 64, 0);
        player.setYRot(90);
        // The wraith stands at x 5, between the head at x 0 and the player at x 10.
        TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 5, 64, 0);
        return TestGame.spawn(NightsOfSorrow.PUMPKIN_HEAD, level, 0, 64, 0);
    }

    @Test
    void itFliesAtWhereThePlayerWasAndStrikesForTwo() {
        PumpkinHead head = headNearAWraith();
        TestGame.tick(level, 3);
        // After three ticks the head must move with exactly this velocity: half a block per tick
        // toward the player's side on x, plus a small climb.
        assertEquals(new Vec3(0.5, 0.025, 0), head.getDeltaMovement());
        // The player steps three blocks to z 3; the head's z must stay 0, so it does not follow
        // the player's new spot.
        player.setPos(10, 64, 3);
        TestGame.tick(level, 2);
        assertEquals(0.0, head.getZ(), 1.0E-9);
        player.setPos(10, 64, 0);
        // Back on the head's line, the player is reached within 20 ticks and the head is removed
        // after striking.
        TestGame.tick(level, 20);
        assertTrue(head.isRemoved());
        // A fresh player has 20 health, so the hit must take off exactly DAMAGE.
        assertEquals(20 - PumpkinHead.DAMAGE, player.getHealth());
    }

    @Test
    void aRaisedShieldTakesTheHitAndLosesTwoDurability() {
        PumpkinHead head = headNearAWraith();
        ItemStack shield = new ItemStack(Items.SHIELD);
        player.setItemInHand(InteractionHand.OFF_HAND, shield);
        // Using the shield from the off hand raises it before any tick, so the head meets a
        // blocking player.
        shield.use(level, player, InteractionHand.OFF_HAND);
        TestGame.tick(level, 30);
        assertTrue(head.isRemoved());
        assertEquals(20, player.getHealth());
        // A new shield has damage value 0, so after the block it must equal SHIELD_WEAR.
        assertEquals(PumpkinHead.SHIELD_WEAR, shield.getDamageValue());
    }

    @Test
    void withNoWraithNearItBurstsAndWithNoPlayerItVanishes() {
        level = TestGame.level(1);
        TestGame.player(level, 10, 64, 0);
        PumpkinHead alone = TestGame.spawn(NightsOfSorrow.PUMPKIN_HEAD, level, 0, 64, 0);
        // The only wraith is 13 blocks from the head, and the head must burst on the first tick
        // with FLAME as the first particle sent, so a wraith that far away does not count as near.
        TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 13, 64, 0);
        TestGame.tick(level, 1);
        assertTrue(alone.isRemoved());
        assertEquals(ParticleTypes.FLAME, level.sentParticles().get(0).type());

        level = TestGame.level(1);
        // With the only player 60 blocks away, the head must be removed on the first tick without
        // sending any particle, which sets vanishing apart from bursting.
        TestGame.player(level, 60, 64, 0);
        PumpkinHead unseen = TestGame.spawn(NightsOfSorrow.PUMPKIN_HEAD, level, 0, 64, 0);
        TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 2, 64, 0);
        TestGame.tick(level, 1);
        assertTrue(unseen.isRemoved());
        assertTrue(level.sentParticles().isEmpty());
    }

    @Test
    void itsCourseIsSavedAndLoaded() {
        PumpkinHead head = headNearAWraith();
        // One tick before saving, so the head has a course to save.
        TestGame.tick(level, 1);
        TagValueOutput saved = TagValueOutput.createWithoutContext();
        head.saveWithoutId(saved);
        // The original is discarded so only the loaded copy moves in the level.
        head.discard();

        // The player is moved to z -8 before loading, yet the loaded head must keep the original
        // velocity, so the course must come from the saved data and not from the player.
        player.setPos(10, 64, -8);
        // Created with the LOAD reason, filled from the built tag, and only then added to the
        // level.
        PumpkinHead loaded = NightsOfSorrow.PUMPKIN_HEAD.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(TagValueInput.create(saved.buildResult()));
        level.addFreshEntity(loaded);
        TestGame.tick(level, 1);
        assertEquals(new Vec3(0.5, 0.025, 0), loaded.getDeltaMovement());
    }
}
