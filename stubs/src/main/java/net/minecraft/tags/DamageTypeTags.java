// Stand-in for Minecraft's DamageTypeTags, not the real game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

/**
 * Holds only IS_EXPLOSION, of the game's many damage type tags.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("is_explosion"));

    private DamageTypeTags() {
    }
}
