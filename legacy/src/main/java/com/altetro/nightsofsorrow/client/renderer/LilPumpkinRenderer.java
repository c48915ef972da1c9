/*
 * Draws the lil pumpkin mob on the client. It builds a pumpchesttw model from the layer baked at
 * that model's layer location and pairs it with one fixed texture.
 */
package com.altetro.nightsofsorrow.client.renderer;

import com.altetro.nightsofsorrow.client.model.Modelpumpchesttw;
import com.altetro.nightsofsorrow.entity.LilPumpkinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LilPumpkinRenderer extends MobRenderer<LilPumpkinEntity, Modelpumpchesttw<LilPumpkinEntity>> {

	public LilPumpkinRenderer(EntityRendererProvider.Context context) {
		// The final 0.5f is the shadow radius that MobRenderer draws under the mob.
		super(context, new Modelpumpchesttw<LilPumpkinEntity>(context.m_174023_(Modelpumpchesttw.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The entity argument is not read, so every instance uses the same texture.
	 */
	@Override
	public ResourceLocation m_5478_(LilPumpkinEntity entity) {
		return new ResourceLocation("nights_of_sorrow:textures/pumpchest.png");
	}
}
