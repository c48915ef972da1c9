// Stand-in for Minecraft's LevelAccessor, not the real game: with the entity queries of EntityGetter.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
    boolean isClientSide();

    RandomSource getRandom();

    BlockState getBlockState(BlockPos pos);

    boolean addFreshEntity(Entity entity);

    List<? extends Player> players();

    List<Entity> getEntities(Entity except, AABB box);

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The nearest player who is not a spectator, within range, or at any distance for a negative range. */
    default Player getNearestPlayer(Entity entity, double range) {
        Player nearest = null;
        for (Player player : players()) {
            double distance = player.distanceToSqr(entity);
            if (!player.isSpectator() && (range < 0 || distance < range * range)
                    && (nearest == null || distance < nearest.distanceToSqr(entity))) {
                nearest = player;
            }
        }
        return nearest;
    }
}
