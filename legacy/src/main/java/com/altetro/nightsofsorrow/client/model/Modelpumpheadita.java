/*
 * Builds and draws an entity model made of a stacked hat, a head and a body branch that adds no
 * boxes. createBodyLayer lays out the part tree against a 64 by 64 texture. The constructor keeps
 * the three root parts by the names created there. Each frame, the head turns with the entity's
 * look and the hat, head and body are drawn.
 */
package com.altetro.nightsofsorrow.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelpumpheadita<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nights_of_sorrow", "pumpheadita"), "main");
	public final ModelPart hat;
	public final ModelPart head;
	public final ModelPart body;

	public Modelpumpheadita(ModelPart root) {
		// Each name must match one created at the root in createBodyLayer; nested parts such as
		// hat2 are not fetched and move with their parents.
		this.hat = root.m_171324_("hat");
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each later hat piece is added to the one before it, so its pose is relative to that
		// parent. The -0.1 deformation draws this 10 by 2 by 8 box at 9.8 by 1.8 by 7.8.
		PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(1, 1).m_171488_(-10.0F, 22.0F, 2.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(5.0F, -10.05F, -5.5F));

		PartDefinition hat2 = hat.m_171599_("hat2", CubeListBuilder.m_171558_().m_171514_(26, 28).m_171488_(0.0F, 23.0F, 2.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.25F, -4.0F, 2.25F, -0.0524F, 0.0F, 0.0262F));

		PartDefinition hat3 = hat2.m_171599_("hat3", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(0.8029F, 23.6464F, 3.5902F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.75F, -3.0F, 2.0F, -0.1047F, 0.0F, 0.0524F));

		// The 0.25 deformation grows this 3 by 1 by 2 box to 3.5 by 1.5 by 2.5. Its texture block
		// at 51,30 spans 2*(3+2)=10 across and 2+1=3 down, ending inside the 64 by 64 sheet.
		hat3.m_171599_("hat4", CubeListBuilder.m_171558_().m_171514_(51, 30).m_171488_(3.1602F, 22.0994F, 7.1552F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.75F, -0.75F, 2.25F, -0.2094F, 0.0F, 0.1047F));

		// The -1 deformation draws this 8-unit cube at 6 units per side.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-4.0F, 16.0F, -3.5F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-1.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		// body and every part below it use empty cube lists, so they hold poses but add no
		// geometry here.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 9.0F, 0.0F));

		PartDefinition mutant_pumpkin = body.m_171599_("mutant_pumpkin", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.0F));

		PartDefinition body3 = mutant_pumpkin.m_171599_("body3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition arm_right = body3.m_171599_("arm_right", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.5F, 0.0F, -1.0472F, 0.1745F, 0.3491F));

		arm_right.m_171599_("body_sub_3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body3.m_171599_("arm_left", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -3.5F, 0.0F, -1.0472F, -0.1745F, -0.3491F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The angles arrive in degrees and are divided by about 57.3 to give radians, so a 45
		// degree yaw becomes about 0.785.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The colour and alpha arguments are not passed to the parts.
		this.hat.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.head.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.body.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
