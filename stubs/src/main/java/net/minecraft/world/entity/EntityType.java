// Stand-in for Minecraft's EntityType, not the real game: builds its entities through its factory.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item",
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final ResourceKey<EntityType<?>> id;

    private EntityType(Builder<T> builder, ResourceKey<EntityType<?>> id) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        this.fireImmune = builder.fireImmune;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    /**
     * The reason is not used here, while the game's create also returns null when the type's
     * feature flags are disabled in the level.
     */
    public T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    /** Creates the entity at the block, lets a mob finish its spawn, and adds it to the level. */
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        if (entity == null) return null;
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        entity.setYRot(level.getRandom().nextFloat() * 360.0F);
        // Head and body yaw are left unset here, while the game copies the random yaw into both
        // before finalizeSpawn.
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    @Override
    public String toString() {
        return id.identifier().toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }

        /** Nothing here reads the category or the tracking interval: no natural spawning or network is rebuilt. */
        public Builder<T> updateInterval(int interval) {
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(this, key);
        }
    }
}
