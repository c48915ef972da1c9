/*
 * Draws the pumpkin-head projectile on the client. When the model registry event fires, a render
 * factory is tied to the entity type ThrowablePumpkinHeadItem.arrow. Each frame the renderer turns
 * the stack by the projectile's blended yaw and pitch, builds a fresh part tree, draws it with one
 * fixed texture, then hands over to the base renderer. The model is a parent-child tree rooted at
 * head and body; other parts hang beneath these two.
 */
package com.altetro.nightsofsorrow.entity.renderer;

import com.altetro.nightsofsorrow.item.ThrowablePumpkinHeadItem;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class ThrowablePumpkinHeadRenderer {
	/**
	 * registerModels is an instance method, so an instance of this class must be registered on the
	 * event bus for it to fire.
	 */
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The registry calls this factory with a render manager to get the renderer for every
			// entity of this type.
			RenderingRegistry.registerEntityRenderingHandler(ThrowablePumpkinHeadItem.arrow, renderManager -> {
				return new CustomRender(renderManager);
			});
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class CustomRender extends EntityRenderer<ThrowablePumpkinHeadItem.ArrowCustomEntity> {
		/**
		 * Every projectile gets this same texture, whatever its state.
		 */
		private static final ResourceLocation texture = new ResourceLocation("nights_of_sorrow:textures/aaaa.png");

		public CustomRender(EntityRendererManager renderManager) {
			super(renderManager);
		}

		@Override
		public void func_225623_a_(ThrowablePumpkinHeadItem.ArrowCustomEntity arrow, float entityYaw, float partialTicks,
				MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
			ms.func_227860_a_();
			// Orient the model along the projectile's interpolated yaw and pitch
			ms.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, arrow.field_70126_B, arrow.field_70177_z)
					- 90));
			// Pitch gets a +90 offset on a second axis, applied after the yaw turn.
			ms.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90 + MathHelper.func_219799_g(partialTicks, arrow.field_70127_C,
					arrow.field_70125_A)));
			// The whole part tree is rebuilt on every render call, not cached.
			EntityModel model = new Modelpumpheadtwotree();
			IVertexBuilder vb = buffer.getBuffer(RenderType.func_228638_b_(func_110775_a(arrow)));
			// The overriding method below passes only light and overlay to the parts, so these
			// colour and alpha arguments are not used by it.
			model.func_225598_a_(ms, vb, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 0.0625f);
			// This call closes the one made before the rotations, so the base call below gets the
			// stack without them.
			ms.func_227865_b_();
			super.func_225623_a_(arrow, entityYaw, partialTicks, ms, buffer, packedLight);
		}

		@Override
		public ResourceLocation func_110775_a(ThrowablePumpkinHeadItem.ArrowCustomEntity entity) {
			return texture;
		}
	}

	/**
	 * Children are attached with func_78792_a, so a child's pivot and angles are taken relative to
	 * its parent.
	 */
	public static class Modelpumpheadtwotree extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer hat;
		private final ModelRenderer hat2;
		private final ModelRenderer hat3;
		private final ModelRenderer hat4;
		private final ModelRenderer body;
		private final ModelRenderer mutant_pumpkin;
		private final ModelRenderer body3;
		private final ModelRenderer arm_right;
		private final ModelRenderer body_sub_3;
		private final ModelRenderer arm_left;

		public Modelpumpheadtwotree() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -4.0F, 0.0F);
			head.func_78784_a(0, 11)
					.func_228303_a_(-4.0F, 16.0F, -3.5F, 8.0F, 8.0F, 8.0F, -1.0F, false);

			hat = new ModelRenderer(this);
			hat.func_78793_a(0.0F, 17.95F, 0.5F);
			head.func_78792_a(hat);
			hat.func_78784_a(1, 1)
					.func_228303_a_(-5.0F, -2.0F, -4.0F, 10.0F, 2.0F, 8.0F, -0.1F, false);

			hat2 = new ModelRenderer(this);
			hat2.func_78793_a(-3.25F, -28.0F, -3.75F);
			hat.func_78792_a(hat2);
			// Angles are radians; -0.0524 is about -3 degrees and 0.0262 about 1.5 degrees.
			setRotationAngle(hat2, -0.0524F, 0.0F, 0.0262F);
			hat2.func_78784_a(26, 28)
					.func_228303_a_(0.0F, 23.0F, 2.0F, 8.0F, 3.0F, 6.0F, 0.0F, false);

			hat3 = new ModelRenderer(this);
			hat3.func_78793_a(1.75F, -3.0F, 2.0F);
			hat2.func_78792_a(hat3);
			setRotationAngle(hat3, -0.1047F, 0.0F, 0.0524F);
			hat3.func_78784_a(34, 0)
					.func_228303_a_(0.8029F, 23.6464F, 3.5902F, 6.0F, 3.0F, 4.0F, 0.0F, false);

			hat4 = new ModelRenderer(this);
			hat4.func_78793_a(1.75F, -0.75F, 2.25F);
			hat3.func_78792_a(hat4);
			setRotationAngle(hat4, -0.2094F, 0.0F, 0.1047F);
			hat4.func_78784_a(51, 30)
					.func_228303_a_(3.1602F, 22.0994F, 7.1552F, 3.0F, 1.0F, 2.0F, 0.25F, false);

			body = new ModelRenderer(this);
			body.func_78793_a(-0.5F, 9.0F, 0.0F);


			mutant_pumpkin = new ModelRenderer(this);
			mutant_pumpkin.func_78793_a(0.0F, 0.0F, 1.0F);
			body.func_78792_a(mutant_pumpkin);


			body3 = new ModelRenderer(this);
			body3.func_78793_a(0.5F, -5.0F, 0.0F);
			mutant_pumpkin.func_78792_a(body3);
			// 0.2618 radians tilts this part about 15 degrees on x.
			setRotationAngle(body3, 0.2618F, 0.0F, 0.0F);


			arm_right = new ModelRenderer(this);
			arm_right.func_78793_a(-5.0F, -3.5F, 0.0F);
			body3.func_78792_a(arm_right);
			setRotationAngle(arm_right, -1.0472F, 0.1745F, 0.3491F);


			body_sub_3 = new ModelRenderer(this);
			body_sub_3.func_78793_a(0.0F, 0.0F, 0.0F);
			arm_right.func_78792_a(body_sub_3);


			arm_left = new ModelRenderer(this);
			arm_left.func_78793_a(5.0F, -3.5F, 0.0F);
			body3.func_78792_a(arm_left);
			// Mirrors arm_right: pivot x is +5 instead of -5, the x angle is the same and the y
			// and z angles are negated.
			setRotationAngle(arm_left, -1.0472F, -0.1745F, -0.3491F);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only the two roots are passed to func_228308_a_; every other part is attached
			// beneath one of them.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Overwrites all three angles, so earlier values on the part are lost.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
			// Degrees to radians: a netHeadYaw of 90 gives 90 / 57.2958, about 1.5708. Only head
			// is changed; the hat parts attached under it carry the same turn.
			this.head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float)Math.PI);
		}
	}
}
