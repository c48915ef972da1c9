/*
 * Gives PumpkinHeadEntity.entity its client-side look the same way: a handler registers a renderer
 * factory on the model registry event, and each renderer pairs a fixed texture with a
 * Modelpumpheadtwotree. The model is built as two trees: head with a four-level hat chain under
 * it, and body with a chain of nested parts ending in two arms. func_225598_a_ draws only the two
 * roots, and func_225597_a_ turns head from the yaw and pitch it is given.
 */
package com.altetro.nightsofsorrow.entity.renderer;

import com.altetro.nightsofsorrow.entity.PumpkinHeadEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PumpkinHeadRenderer {

	public static class ModelRegisterHandler {
		/**
		 * This fires only for a registered instance of this handler; the factory builds a new
		 * Modelpumpheadtwotree for each renderer.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PumpkinHeadEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelpumpheadtwotree(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("nights_of_sorrow:textures/aaaa.png");
					}
				};
			});
		}
	}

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
			head.func_78784_a(0, 11).func_228303_a_(-4.0F, 16.0F, -3.5F, 8.0F, 8.0F, 8.0F, -1.0F, false);

			// hat is attached under head, and hat2 to hat4 each hang under the one before, so the
			// whole chain turns with head and needs no draw call or head angles of its own. Each
			// child's pivot and angles are relative to its parent.
			hat = new ModelRenderer(this);
			hat.func_78793_a(0.0F, 17.95F, 0.5F);
			head.func_78792_a(hat);
			hat.func_78784_a(1, 1).func_228303_a_(-5.0F, -2.0F, -4.0F, 10.0F, 2.0F, 8.0F, -0.1F, false);

			hat2 = new ModelRenderer(this);
			hat2.func_78793_a(-3.25F, -28.0F, -3.75F);
			hat.func_78792_a(hat2);
			setRotationAngle(hat2, -0.0524F, 0.0F, 0.0262F);
			hat2.func_78784_a(26, 28).func_228303_a_(0.0F, 23.0F, 2.0F, 8.0F, 3.0F, 6.0F, 0.0F, false);

			hat3 = new ModelRenderer(this);
			hat3.func_78793_a(1.75F, -3.0F, 2.0F);
			hat2.func_78792_a(hat3);
			setRotationAngle(hat3, -0.1047F, 0.0F, 0.0524F);
			hat3.func_78784_a(34, 0).func_228303_a_(0.8029F, 23.6464F, 3.5902F, 6.0F, 3.0F, 4.0F, 0.0F, false);

			hat4 = new ModelRenderer(this);
			hat4.func_78793_a(1.75F, -0.75F, 2.25F);
			hat3.func_78792_a(hat4);
			setRotationAngle(hat4, -0.2094F, 0.0F, 0.1047F);
			hat4.func_78784_a(51, 30).func_228303_a_(3.1602F, 22.0994F, 7.1552F, 3.0F, 1.0F, 2.0F, 0.25F, false);

			// body is the root of the second tree. mutant_pumpkin, then body3, then arm_right
			// (carrying body_sub_3) and arm_left hang below it, so the one body call in
			// func_225598_a_ reaches them all.
			body = new ModelRenderer(this);
			body.func_78793_a(-0.5F, 9.0F, 0.0F);

			mutant_pumpkin = new ModelRenderer(this);
			mutant_pumpkin.func_78793_a(0.0F, 0.0F, 1.0F);
			body.func_78792_a(mutant_pumpkin);

			body3 = new ModelRenderer(this);
			body3.func_78793_a(0.5F, -5.0F, 0.0F);
			mutant_pumpkin.func_78792_a(body3);
			setRotationAngle(body3, 0.2618F, 0.0F, 0.0F);

			arm_right = new ModelRenderer(this);
			arm_right.func_78793_a(-5.0F, -3.5F, 0.0F);
			body3.func_78792_a(arm_right);
			// Both arms use an x angle of -1.0472, while their y and z angles have opposite signs,
			// mirroring one arm onto the other.
			setRotationAngle(arm_right, -1.0472F, 0.1745F, 0.3491F);

			body_sub_3 = new ModelRenderer(this);
			body_sub_3.func_78793_a(0.0F, 0.0F, 0.0F);
			arm_right.func_78792_a(body_sub_3);

			arm_left = new ModelRenderer(this);
			arm_left.func_78793_a(5.0F, -3.5F, 0.0F);
			body3.func_78792_a(arm_left);
			setRotationAngle(arm_left, -1.0472F, -0.1745F, -0.3491F);
		}

		/**
		 * Only the two roots are drawn here; every other part is reached through them.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes x, y and z into the three angle fields; func_225597_a_ writes head's first two
		 * directly.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * netHeadYaw and headPitch arrive in degrees, and dividing by 180/π turns them into
		 * radians, so 45 becomes about 0.785. Only head is set; the hat chain follows because it
		 * is attached to head, and the body tree keeps its constructor angles.
		 */
		@Override
		public void func_225597_a_(Entity e, float animationSpeed, float animationSpeed2, float ageInTicks,
				float netHeadYaw, float headPitch) {
			this.head.field_78796_g = netHeadYaw / (float) (180f / Math.PI);
			this.head.field_78795_f = headPitch / (float) (180f / Math.PI);
		}
	}
}
