// Stand-in for Minecraft's DamageSources, not the real game: the damage types and their explosion tag.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();

    private Holder<DamageType> type(ResourceKey<DamageType> key) {
        // Only the explosion type gets a tag here, IS_EXPLOSION, while in the game fall, drown and
        // the other types carry tags too.
        return types.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.identifier().getPath()))
                .bindTags(k == DamageTypes.EXPLOSION ? Set.of(DamageTypeTags.IS_EXPLOSION) : Set.of()));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(type(key), direct, causing);
    }

    public DamageSource fall() {
        return source(DamageTypes.FALL, null, null);
    }

    public DamageSource drown() {
        return source(DamageTypes.DROWN, null, null);
    }

    public DamageSource magic() {
        return source(DamageTypes.MAGIC, null, null);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return source(DamageTypes.THROWN, projectile, thrower);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource explosion(Entity direct, Entity causing) {
        return source(DamageTypes.EXPLOSION, direct, causing);
    }
}
