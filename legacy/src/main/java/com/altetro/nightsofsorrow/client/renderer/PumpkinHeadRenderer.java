/*
 * Draws the pumpkin head mob on the client. It bakes the pumpheadita model from its registered
 * layer location and always pairs it with a single texture file.
 */
package com.altetro.nightsofsorrow.client.renderer;

import com.altetro.nightsofsorrow.client.model.Modelpumpheadita;
import com.altetro.nightsofsorrow.entity.PumpkinHeadEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PumpkinHeadRenderer extends MobRenderer<PumpkinHeadEntity, Modelpumpheadita<PumpkinHeadEntity>> {

	public PumpkinHeadRenderer(EntityRendererProvider.Context context) {
		// MobRenderer takes 0.5f as the shadow radius, so this mob casts a half-block shadow.
		super(context, new Modelpumpheadita<PumpkinHeadEntity>(context.m_174023_(Modelpumpheadita.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The texture is the same for every instance, whatever state the entity is in.
	 */
	@Override
	public ResourceLocation m_5478_(PumpkinHeadEntity entity) {
		return new ResourceLocation("nights_of_sorrow:textures/aaaa.png");
	}
}
