package com.altetro.nightsofsorrow.effect;

import com.altetro.nightsofsorrow.NightsOfSorrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * A neutral effect with a purple tint. Every tick while it lasts it weighs the entity down.
 */
public class HeavyEffect extends MobEffect {
    public HeavyEffect() {
        super(MobEffectCategory.NEUTRAL, NightsOfSorrow.HEAVY_COLOR);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returns true for every duration and amplifier; neither argument is read.
        return true;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        NightsOfSorrow.weighDown(entity);
        return true;
    }
}
