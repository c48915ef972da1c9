/*
 * Spawns Lil Pumpkins in test levels and checks who owns one at spawn, that it follows its owner,
 * and which damage it ignores. It also checks that its slots survive a save and load and drop on
 * death, and that distance from players does not remove it.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.entity.LilPumpkin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Lil Pumpkin's taming, following, damage, inventory and staying. */
class LilPumpkinTest {
    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    /**
     * Every test spawns at 0, 64, 0 with the spawn-item-use reason, the path whose owner choice
     * the first test checks.
     */
    private static LilPumpkin spawn(ServerLevel level) {
        return NightsOfSorrow.LIL_PUMPKIN.get().spawn(level, new BlockPos(0, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    @Test
    void itIsTamedOnSpawnToTheNearestPlayerWithinFiftyBlocks() {
        ServerLevel level = TestGame.level(1);
        // Distances from the spawn point are 49 for this player, √(30² + 16² + 30²) = √2056 ≈ 45.3
        // for the next one and 51 for the third. The second is nearest and within 50, so it
        // becomes the owner.
        TestGame.player(level, 0, 64, 49);
        ServerPlayer nearest = TestGame.player(level, 30, 80, -30);
        TestGame.player(level, 51, 64, 0);
        assertEquals(nearest, spawn(level).getOwner());

        ServerLevel empty = TestGame.level(1);
        TestGame.player(empty, 0, 64, 51);
        // The only player is 51 blocks away, just outside 50, so the pumpkin is left without an
        // owner.
        assertNull(spawn(empty).getOwner());
    }

    @Test
    void itFollowsAnOwnerWhoWalksAway() {
        ServerLevel level = TestGame.level(1);
        TestGame.floor(level, 64, 16);
        ServerPlayer owner = TestGame.player(level, 0, 64, 5);
        LilPumpkin pumpkin = spawn(level);
        TestGame.tick(level, 20);
        // After 20 ticks it is still more than 4 blocks from an owner who stood 5 away, so it does
        // not crowd an owner who is already close.
        assertTrue(pumpkin.distanceTo(owner) > 4);

        // This puts the owner about √(12² + 5²) = 13 blocks from the pumpkin. Within 60 ticks the
        // pumpkin must close to 3 blocks or less, and the message reports the distance if it does
        // not.
        owner.setPos(12, 64, 5);
        TestGame.tick(level, 60);
        assertTrue(pumpkin.distanceTo(owner) <= 3, "distance " + pumpkin.distanceTo(owner));
    }

    @Test
    void fallDrowningAndExplosionsLeaveItWholeButAMobsAttackHurts() {
        ServerLevel level = TestGame.level(1);
        LilPumpkin pumpkin = spawn(level);
        float full = pumpkin.getHealth();
        // hurtServer returns false for each of these sources, and after all three the health is
        // still full.
        assertFalse(pumpkin.hurtServer(level, level.damageSources().fall(), 50));
        assertFalse(pumpkin.hurtServer(level, level.damageSources().drown(), 50));
        assertFalse(pumpkin.hurtServer(level, level.damageSources().explosion(null, null), 50));
        assertEquals(full, pumpkin.getHealth());
        LilPumpkin attacker = spawn(level);
        // A mob attack of 50 is taken in full: health falls by exactly 50.
        assertTrue(pumpkin.hurtServer(level, level.damageSources().mobAttack(attacker), 50));
        assertEquals(full - 50, pumpkin.getHealth());
    }

    @Test
    void itsSlotsAreSavedAndLoadedAndDroppedOnDeathButVanishingItemsAreLost() {
        ServerLevel level = TestGame.level(1);
        LilPumpkin pumpkin = spawn(level);
        pumpkin.inventory().setItem(0, new ItemStack(Items.APPLE, 12));
        ItemStack cursed = new ItemStack(Items.SHIELD);
        cursed.enchant(Enchantments.VANISHING_CURSE, 1);
        pumpkin.inventory().setItem(8, cursed);
        TagValueOutput saved = TagValueOutput.createWithoutContext();
        // The output written here is what the new copy reads below.
        pumpkin.saveWithoutId(saved);

        // The copy is created with the LOAD reason and loaded before it is added to the level.
        LilPumpkin loaded = NightsOfSorrow.LIL_PUMPKIN.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(TagValueInput.create(saved.buildResult()));
        level.addFreshEntity(loaded);
        assertEquals(12, loaded.inventory().getItem(0).getCount());
        assertTrue(loaded.inventory().getItem(8).is(Items.SHIELD));

        // 2000 magic damage kills the copy, which sets off its death drops.
        loaded.hurtServer(level, level.damageSources().magic(), 2000);
        List<ItemStack> drops = TestGame.drops(level).stream().map(ItemEntity::getItem).toList();
        // Only the apples drop, as one stack of 12. The shield with Curse of Vanishing is not
        // dropped, and its slot is cleared.
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).is(Items.APPLE));
        assertEquals(12, drops.get(0).getCount());
        assertTrue(loaded.inventory().getItem(8).isEmpty());
    }

    @Test
    void itIsNeverRemovedForBeingFarAway() {
        ServerLevel level = TestGame.level(1);
        TestGame.floor(level, 64, 1);
        // The only player is 500 blocks away, far beyond the range at which the game despawns mobs
        // that allow it. Five ticks give the despawn check a chance to run.
        TestGame.player(level, 500, 64, 0);
        LilPumpkin pumpkin = spawn(level);
        TestGame.tick(level, 5);
        assertFalse(pumpkin.isRemoved());
    }
}
