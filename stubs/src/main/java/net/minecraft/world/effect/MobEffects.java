// Stand-in for Minecraft's MobEffects, not the real game.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only resistance is registered here, unlike the game's many effects.
 */
public final class MobEffects {
    public static final Holder<MobEffect> RESISTANCE = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
            ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace("resistance")),
            new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0));

    private MobEffects() {
    }
}
