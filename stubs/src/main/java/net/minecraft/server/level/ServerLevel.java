// Stand-in for Minecraft's ServerLevel, not the real game: ticks its entities and records the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<SentParticles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    @Override
    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        setDayTime(getDayTime() + 1);
        tickEntities();
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
        // Returns 1 whenever any player is present, not the game's count of players in range who
        // were sent the particles.
        return players().isEmpty() ? 0 : 1;
    }

    public List<SentParticles> sentParticles() {
        return particles;
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
                                double xDist, double yDist, double zDist, double speed) {
    }
}
