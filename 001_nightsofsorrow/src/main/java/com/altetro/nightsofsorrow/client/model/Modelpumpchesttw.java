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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Eight parts: a head box, a slightly larger shell over it, and six thin legs around the head's
 * lower half. Only leg0, leg1, leg6 and leg7 are moved each frame. leg2 and leg3 keep the pose set
 * in createBodyLayer.
 */
public class Modelpumpchesttw<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nights_of_sorrow", "pumpchesttw"), "main");
	public final ModelPart head;
	public final ModelPart headwear;
	public final ModelPart leg7;
	public final ModelPart leg6;
	public final ModelPart leg1;
	public final ModelPart leg0;
	public final ModelPart leg3;
	public final ModelPart leg2;

	/**
	 * Each name read here must match a name defined in createBodyLayer.
	 */
	public Modelpumpchesttw(ModelPart root) {
		this.head = root.m_171324_("head");
		this.headwear = root.m_171324_("headwear");
		this.leg7 = root.m_171324_("leg7");
		this.leg6 = root.m_171324_("leg6");
		this.leg1 = root.m_171324_("leg1");
		this.leg0 = root.m_171324_("leg0");
		this.leg3 = root.m_171324_("leg3");
		this.leg2 = root.m_171324_("leg2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.5F, 0.0F));

		// This uses the same box and pivot as head, inflated by 0.25 on every side, so it wraps
		// head as a shell. For example, 13 wide becomes 13.5.
		partdefinition.m_171599_("headwear", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 13.5F, 0.0F));

		// Legs with positive-x pivots run from x 1 to 9, outward from the pivot. The negative-x
		// legs below use -9 to -1 to mirror them. A z tilt of 0.8727 rad is about 50°, and 0.5672
		// rad is about 32.5°.
		partdefinition.m_171599_("leg7", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 17.0F, -1.5F, 0.0F, 0.5672F, 0.8727F));

		partdefinition.m_171599_("leg6", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 17.0F, -2.5F, 0.0F, -0.48F, -0.8727F));

		partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 17.0F, 1.5F, 0.0F, -0.5672F, 0.8727F));

		partdefinition.m_171599_("leg0", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 17.0F, 1.5F, 0.0F, 0.4363F, -0.8727F));

		partdefinition.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 16.0F, -0.5F, 0.0F, -0.1309F, 0.8727F));

		partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.5F, 17.0F, -0.5F, -0.0076F, -0.043F, -0.698F));

		// The sheet size fits the layout exactly. A 13×11×11 box unwraps to 2×(13+11)=48 by
		// 11+11=22 texels. The shell therefore starts at u 48 and ends at 96, and the 8×2×2 legs
		// start at v 22 and take 2+2=4 rows, ending at 26.
		return LayerDefinition.m_171565_(meshdefinition, 96, 26);
	}

	@Override
	public void m_6973_(T e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// leg0 and leg6 use +1 and leg1 and leg7 use -1, so the two pairs swing against each
		// other. Scaling by limbSwingAmount means a limbSwingAmount of 0 leaves them at 0. The
		// value is reassigned on each call, so nothing builds up.
		this.leg0.f_104204_ = Mth.m_14089_(limbSwing * (float)1) * (float)1 * limbSwingAmount;
		this.leg1.f_104204_ = Mth.m_14089_(limbSwing * (float)1) * (float)-1 * limbSwingAmount;
		this.leg6.f_104204_ = Mth.m_14089_(limbSwing * (float)1) * (float)1 * limbSwingAmount;
		this.leg7.f_104204_ = Mth.m_14089_(limbSwing * (float)1) * (float)-1 * limbSwingAmount;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.headwear.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg7.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg6.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg1.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg0.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg3.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.leg2.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
