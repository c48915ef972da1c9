/*
 * Puts a wraith beside a player or a Lil Pumpkin in seeded levels and ticks them. It checks where
 * the wraith places itself, when and where it throws heads, what its move control aims at, the
 * damage it deals, its fall damage and how far its wandering goals stray. Tick counts are exact:
 * heads must appear on the 80th tick with a player in range and not on the 79th. The 1.0E-9
 * tolerances absorb floating point error in positions.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Pumpkin Wraith haunts, throws heads, charges and wanders. */
class PumpkinWraithTest {
    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    @Test
    void itHauntsTheNearestPlayerInItsCubeAndThrowsTwoHeadsEveryEightyTicks() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // The wraith starts 12 blocks from the player at the origin and 2 blocks off to the side.
        PumpkinWraith wraith = TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 2, 64, 12);

        TestGame.tick(level, 1);
        // The player's yaw is 0, which faces south (+z), and after one tick the wraith must be at
        // (0, 64, 3.8), 3.8 blocks in front of the player.
        assertEquals(new Vec3(0, 64, 3.8), wraith.position());
        // Yaw -90 faces east (+x), so after the next tick the wraith must have moved to x 3.8, z
        // 0.
        player.setYRot(-90);
        TestGame.tick(level, 1);
        assertEquals(3.8, wraith.getX(), 1.0E-9);
        assertEquals(0.0, wraith.getZ(), 1.0E-9);

        player.setYRot(0);
        // The two earlier ticks plus these 77 make 79, with no head yet; the next tick is the
        // 80th.
        TestGame.tick(level, 77);
        assertTrue(TestGame.all(level, PumpkinHead.class).isEmpty());
        TestGame.tick(level, 1);
        List<PumpkinHead> heads = TestGame.all(level, PumpkinHead.class);
        assertEquals(2, heads.size());
        // The wraith at z 3.8 must face north, toward the player at z 0.
        assertEquals(Direction.NORTH, wraith.getDirection());
        // One head on each side of the player's x, at 3 and -3, both a block above the player's
        // feet at y 65 and level with the wraith at z 3.8.
        assertEquals(Set.of(3.0, -3.0), Set.of(heads.get(0).getX(), heads.get(1).getX()));
        for (PumpkinHead head : heads) {
            assertEquals(65, head.getY(), 1.0E-9);
            assertEquals(3.8, head.getZ(), 1.0E-9);
        }
    }

    @Test
    void aPlayerOutsideTheCubeIsIgnoredAndTheCountWaits() {
        ServerLevel level = TestGame.level(1);
        // The player starts 40 blocks away, outside the range the wraith reacts to.
        ServerPlayer player = TestGame.player(level, 40, 64, 0);
        PumpkinWraith wraith = TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 0, 64, 0);
        TestGame.tick(level, 100);
        assertTrue(TestGame.all(level, PumpkinHead.class).isEmpty());
        // After 100 ticks the wraith must still be more than 15 blocks away, so it neither threw
        // heads nor closed in.
        assertTrue(wraith.distanceTo(player) > 15);

        // The player is moved 5 blocks from the wraith, and the first heads must come on the 80th
        // tick after that, so the 100 ticks spent out of range count for nothing.
        player.setPos(wraith.getX(), wraith.getY(), wraith.getZ() - 5);
        TestGame.tick(level, 79);
        assertTrue(TestGame.all(level, PumpkinHead.class).isEmpty());
        TestGame.tick(level, 1);
        assertEquals(2, TestGame.all(level, PumpkinHead.class).size());
    }

    @Test
    void itChargesAtItsTargetsEyesAndHitsOnOverlap() {
        ServerLevel level = TestGame.level(1);
        // A stone floor at y 63 reaching 4 blocks each way, so both mobs stand on blocks.
        TestGame.floor(level, 64, 4);
        LilPumpkin target = TestGame.spawn(NightsOfSorrow.LIL_PUMPKIN, level, 0.5, 64, 3.5);
        PumpkinWraith wraith = TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 0.5, 64, 0.5);
        // Hurt after its first tick: a mob does not turn on what hurt it at age 0, as in the game.
        wraith.tickCount = 1;
        // Damage from a mob attack by the Lil Pumpkin gives the wraith a target to turn on.
        wraith.hurtServer(level, level.damageSources().mobAttack(target), 1);

        TestGame.tick(level, 1);
        MoveControl move = wraith.getMoveControl();
        Vec3 eyes = target.getEyePosition();
        // After one tick the move control must aim exactly at the target's eyes, not its feet.
        assertEquals(eyes, new Vec3(move.getWantedX(), move.getWantedY(), move.getWantedZ()));
        // Ticks until the target first loses health, giving up after 40 ticks; the loop stops at
        // the first hit, so the next checks see a single strike.
        for (int i = 0; i < 40 && target.getHealth() == target.getMaxHealth(); i++) TestGame.tick(level, 1);
        // One hit must take exactly ATTACK_DAMAGE, within a float tolerance for health.
        assertEquals(target.getMaxHealth() - PumpkinWraith.ATTACK_DAMAGE, target.getHealth(), 1.0E-6);
        // The hit must land while the two bounding boxes overlap.
        assertTrue(wraith.getBoundingBox().intersects(target.getBoundingBox()));
    }

    @Test
    void itTakesNoFallDamageAndWandersWithinSixteenBlocks() {
        ServerLevel level = TestGame.level(1);
        PumpkinWraith wraith = TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 0, 64, 0);
        // A 20-block fall must report no damage, and health must stay at MAX_HEALTH.
        assertFalse(wraith.causeFallDamage(20, 1, level.damageSources().fall()));
        assertEquals(PumpkinWraith.MAX_HEALTH, wraith.getHealth());

        MoveControl move = wraith.getMoveControl();
        Vec3 wanted = null;
        int strolls = 0;
        // Over 1000 ticks, a stroll is counted each time the move control has a goal that differs
        // from the last one seen.
        for (int i = 0; i < 1000; i++) {
            Vec3 before = wraith.position();
            TestGame.tick(level, 1);
            Vec3 now = new Vec3(move.getWantedX(), move.getWantedY(), move.getWantedZ());
            if (move.hasWanted() && !now.equals(wanted)) {
                wanted = now;
                strolls++;
                // Each new goal must lie within 16 blocks on every axis of where the wraith stood
                // just before the tick that chose it.
                assertTrue(Math.abs(now.x - before.x) <= 16 && Math.abs(now.y - before.y) <= 16
                        && Math.abs(now.z - before.z) <= 16, now + " from " + before);
            }
        }
        // At least three distinct strolls, so the wraith keeps choosing new goals rather than
        // standing still.
        assertTrue(strolls >= 3, "strolls " + strolls);
    }
}
