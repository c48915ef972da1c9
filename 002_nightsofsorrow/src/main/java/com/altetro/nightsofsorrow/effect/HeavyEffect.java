package com.altetro.nightsofsorrow.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A neutral effect with a purple tint that defines no behaviour of its own.
 */
public class HeavyEffect extends MobEffect {
    public HeavyEffect() {
        super(MobEffectCategory.NEUTRAL, 0x660099);
    }
}
