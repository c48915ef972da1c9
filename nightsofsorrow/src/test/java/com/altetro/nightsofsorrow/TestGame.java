/*
 * Builds seeded levels, players and mobs for the tests, and runs the level's tick loop.
 * wraithsFromBreaking and dropsOfDeaths repeat one action many times in a single seeded level and
 * collect the results. The level's random keeps running from try to try, so the counts come out
 * the same on each run of the same code. Any added or removed random draw shifts every later
 * sample.
 */
package com.altetro.nightsofsorrow;

import com.altetro.nightsofsorrow.entity.PumpkinWraith;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Test helper: a level, players and ticks under a mod started as the start example does it. */
final class TestGame {
    private TestGame() {
    }

    static void startNeoForge() {
        Start.neoforge();
    }

    /**
     * Seeding the level's random makes each test's random outcomes repeat from run to run.
     */
    static ServerLevel level(long seed) {
        ServerLevel level = new ServerLevel();
        level.getRandom().setSeed(seed);
        return level;
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        // Each player gets a fresh random UUID, so two players in one level stay distinct.
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "player"));
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    static Player clientPlayer(Level level) {
        // Player is abstract, so an empty anonymous subclass stands for a client player.
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), "client")) { };
        level.addFreshEntity(player);
        return player;
    }

    static <T extends Entity> T spawn(Supplier<? extends EntityType<? extends T>> type, ServerLevel level,
                                      double x, double y, double z) {
        // Created with the COMMAND spawn reason and placed before it is added, so it enters the
        // level at the given point.
        T entity = type.get().create(level, EntitySpawnReason.COMMAND);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** A stone floor at height y - 1 over the square from -size to size. */
    static void floor(ServerLevel level, int y, int size) {
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                // Flag 3 updates neighbouring blocks and sends the change to clients, as a normal
                // block placement does.
                level.setBlock(new BlockPos(x, y - 1, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
    }

    static void tick(ServerLevel level, int ticks) {
        // The supplier always answers true, so no tick is cut short for lack of time.
        for (int i = 0; i < ticks; i++) level.tick(() -> true);
    }

    static <T> List<T> all(Level level, Class<T> type) {
        // Matches subclasses too, so asking for Entity returns every entity in the level.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static List<ItemEntity> drops(Level level) {
        return all(level, ItemEntity.class);
    }

    /** The wraiths that breaking the block many times summons, at the time and in the game mode given. */
    static List<PumpkinWraith> wraithsFromBreaking(Block block, long time, GameType mode, int tries) {
        // Fixed seed 42; the player stands at the origin and the block sits 3 blocks east on x.
        ServerLevel level = level(42);
        level.setDayTime(time);
        ServerPlayer player = player(level, 0, 64, 0);
        player.setGameMode(mode);
        BlockPos pos = new BlockPos(3, 64, 0);
        for (int i = 0; i < tries; i++) {
            // The block is placed again before each break, because breaking removes it.
            level.setBlock(pos, block.defaultBlockState(), 3);
            player.gameMode.destroyBlock(pos);
        }
        return all(level, PumpkinWraith.class);
    }

    /** What each of many deaths in one level drops, the level's random running on from death to death. */
    static List<List<ItemStack>> dropsOfDeaths(Supplier<? extends EntityType<? extends LivingEntity>> type, int deaths) {
        ServerLevel level = level(11);
        List<List<ItemStack>> drops = new ArrayList<>();
        for (int i = 0; i < deaths; i++) {
            // 2000 magic damage kills the mob at the origin; that death's item entities are read
            // into their own list.
            spawn(type, level, 0, 64, 0).hurtServer(level, level.damageSources().magic(), 2000);
            drops.add(drops(level).stream().map(ItemEntity::getItem).toList());
            // Discarding the items after each death means the next list holds only the next
            // death's drops.
            drops(level).forEach(ItemEntity::discard);
        }
        return drops;
    }
}
