/*
 * Defines a neutral mob effect, registered as "heavy", whose m_6742_ override passes the affected
 * entity on to HeavyOnEffectActiveTickProcedure.
 */
package com.altetro.nightsofsorrow.potion;

import com.google.common.collect.ImmutableMap;
import com.altetro.nightsofsorrow.procedures.HeavyOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class HeavyMobEffect extends MobEffect {
	public HeavyMobEffect() {
		super(MobEffectCategory.NEUTRAL, -10092391);
		setRegistryName("heavy");
	}

	@Override
	public String m_19481_() {
		return "effect.nights_of_sorrow.heavy";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The procedure takes its input as a map, and only the "entity" key is supplied; the built
		// map is immutable.
		HeavyOnEffectActiveTickProcedure.execute(ImmutableMap.<String, Object>builder().put("entity", entity).build());
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
