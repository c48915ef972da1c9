// Stand-in for Minecraft's Level, not the real game: blocks, entities, day time, and a record of the sounds
// and explosions asked for. No terrain is generated: every unset block is air.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Unlike the game's Level, setBlock here ignores its flags and always returns true, where the game
 * updates neighbours and returns false for an unchanged or out-of-range position. addFreshEntity
 * here also always returns true. playSound sends nothing to players: it only appends to the list
 * that playedSounds returns as the live field.
 */
public abstract class Level implements LevelAccessor {
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private long dayTime;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public boolean isClientSide() {
        return clientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** As the game computes it on a clear day: the sky darkens by the sun's angle, and it is dark at 4 of 11. */
    public boolean isDarkOutside() {
        double dayFraction = dayTime / 24000.0 - 0.25;
        dayFraction -= Math.floor(dayFraction);
        double sunAngle = (dayFraction * 2 + (0.5 - Math.cos(dayFraction * Math.PI) / 2)) / 3;
        double light = Math.max(0, Math.min(1, Math.cos(sunAngle * Math.PI * 2) * 2 + 0.5));
        return (int) ((1 - light) * 11) >= 4;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList();
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    protected void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category,
                          float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z, category, volume, pitch));
    }

    public void playSound(Entity source, double x, double y, double z, Holder<SoundEvent> sound,
                          SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, sound.value(), category, volume, pitch);
    }

    /** Recorded only: no interaction used by the mod breaks blocks, and the engine's blast is not rebuilt. */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius, interaction));
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public List<PlayedSound> playedSounds() {
        return sounds;
    }

    public List<Explosion> explosions() {
        return explosions;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }

    public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
    }

    public record Explosion(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    }
}
