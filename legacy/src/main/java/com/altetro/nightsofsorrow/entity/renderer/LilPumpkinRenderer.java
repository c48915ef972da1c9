/*
 * Gives LilPumpkinEntity.entity its client-side look: a handler registers a renderer factory when
 * the model registry event fires, and each renderer pairs a fixed texture with a Modelpumpchest.
 * Modelpumpchest builds a box body, a slightly larger shell over it and six legs once, in its
 * constructor. After that, func_225597_a_ rewrites only the legs' x angles from its first two
 * floats, and func_225598_a_ draws all eight parts with the given matrix stack and buffer.
 */
package com.altetro.nightsofsorrow.entity.renderer;

import com.altetro.nightsofsorrow.entity.LilPumpkinEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class LilPumpkinRenderer {

	public static class ModelRegisterHandler {
		/**
		 * This method is not static, so it runs only if an instance of ModelRegisterHandler is
		 * registered on the event bus. The lambda is a factory, so each renderer it creates gets
		 * its own Modelpumpchest.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(LilPumpkinEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelpumpchest(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("nights_of_sorrow:textures/pumpchest.png");
					}
				};
			});
		}
	}

	public static class Modelpumpchest extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer headwear;
		private final ModelRenderer leg7;
		private final ModelRenderer leg6;
		private final ModelRenderer leg1;
		private final ModelRenderer leg0;
		private final ModelRenderer leg3;
		private final ModelRenderer leg2;

		public Modelpumpchest() {
			field_78090_t = 96;
			field_78089_u = 26;
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 13.5F, 0.0F);
			head.func_78784_a(0, 0).func_228303_a_(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, 0.0F, false);
			// headwear repeats head's pivot and six box numbers, but with 0.25 as the last
			// argument instead of 0.0 and texture offset (48, 0), so it forms a shell around head.
			headwear = new ModelRenderer(this);
			headwear.func_78793_a(0.0F, 13.5F, 0.0F);
			headwear.func_78784_a(48, 0).func_228303_a_(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, 0.25F, false);
			// The legs come in mirrored pairs. Right legs pivot at positive x, with a box from x 1
			// to 9 and a z angle of +0.8727. Left legs pivot at negative x, with a box from -9 to
			// -1, true as the last argument and a negative z angle (-0.8727, or -0.698 for leg2).
			leg7 = new ModelRenderer(this);
			leg7.func_78793_a(5.5F, 17.0F, -1.5F);
			setRotationAngle(leg7, 0.0F, 0.5672F, 0.8727F);
			leg7.func_78784_a(0, 22).func_228303_a_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, false);
			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(-5.5F, 17.0F, -2.5F);
			setRotationAngle(leg6, 0.0F, -0.48F, -0.8727F);
			leg6.func_78784_a(0, 22).func_228303_a_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, true);
			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(5.5F, 17.0F, 1.5F);
			setRotationAngle(leg1, 0.0F, -0.5672F, 0.8727F);
			leg1.func_78784_a(0, 22).func_228303_a_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, false);
			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(-5.5F, 17.0F, 1.5F);
			setRotationAngle(leg0, 0.0F, 0.4363F, -0.8727F);
			leg0.func_78784_a(0, 22).func_228303_a_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, true);
			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(4.5F, 16.0F, -0.5F);
			setRotationAngle(leg3, 0.0F, -0.1309F, 0.8727F);
			leg3.func_78784_a(0, 22).func_228303_a_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, false);
			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(-4.5F, 17.0F, -0.5F);
			// The -0.0076 x angle lasts only until the first func_225597_a_ call, which overwrites
			// the x angle of six legs; the y and z angles set here are kept.
			setRotationAngle(leg2, -0.0076F, -0.043F, -0.698F);
			leg2.func_78784_a(0, 22).func_228303_a_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, 0.0F, true);
		}

		/**
		 * No part is attached to another, so every part needs its own call here and a part left
		 * out of this list is not drawn.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			headwear.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg7.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes x, y and z into the three angle fields; func_225597_a_ later writes the first of
		 * them directly.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * f sets the phase and f1 the size of the swing, so with f1 = 0 all six legs rest at an x
		 * angle of 0. Adding π flips the sign: at f = 0 and f1 = 0.5, leg0 and leg6 get 0.5 while
		 * leg2 and leg7 get -0.5. leg1 and leg3 use 1.0 in place of 0.6662, so they drift in and
		 * out of step with the rest.
		 */
		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
			this.leg0.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * f1;
			this.leg1.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * 1.0F * f1;
			this.leg2.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * f1;
			this.leg3.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * 1.0F * f1;
			this.leg6.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * f1;
			this.leg7.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * f1;
		}

	}

}
