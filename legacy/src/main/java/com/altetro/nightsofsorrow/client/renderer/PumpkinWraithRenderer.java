/*
 * Draws the pumpkin wraith on the client. It pairs the pumpitaaaa model, baked from that model's
 * layer location, with one texture.
 */
package com.altetro.nightsofsorrow.client.renderer;

import com.altetro.nightsofsorrow.client.model.Modelpumpitaaaa;
import com.altetro.nightsofsorrow.entity.PumpkinWraithEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PumpkinWraithRenderer extends MobRenderer<PumpkinWraithEntity, Modelpumpitaaaa<PumpkinWraithEntity>> {

	public PumpkinWraithRenderer(EntityRendererProvider.Context context) {
		// The shadow radius of 0f draws no shadow at all, unlike the other pumpkin renderers,
		// which use 0.5f.
		super(context, new Modelpumpitaaaa<PumpkinWraithEntity>(context.m_174023_(Modelpumpitaaaa.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(PumpkinWraithEntity entity) {
		return new ResourceLocation("nights_of_sorrow:textures/pump.png");
	}
}
