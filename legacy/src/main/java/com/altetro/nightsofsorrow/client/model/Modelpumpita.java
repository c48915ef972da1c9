/*
 * Builds and draws an entity model with a stacked hat, a head and a tilted torso that carries two
 * arms, each a block beside a thin rod. createBodyLayer lays out the part tree against a 64 by 64
 * texture, and the constructor keeps the three root parts by the names created there. The
 * animation method changes nothing, so every part stays in its defined pose, and the draw method
 * renders hat, head and body in turn.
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

public class Modelpumpita<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nights_of_sorrow", "pumpita"), "main");
	public final ModelPart hat;
	public final ModelPart head;
	public final ModelPart body;

	public Modelpumpita(ModelPart root) {
		this.hat = root.m_171324_("hat");
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each hat piece is a child of the one before, so its pose is relative to that parent and
		// moving hat also moves hat2 through hat4.
		PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.0F, 0.0F, 1.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.05F, -5.5F));

		PartDefinition hat2 = hat.m_171599_("hat2", CubeListBuilder.m_171558_().m_171514_(25, 27).m_171488_(-1.0F, 1.0F, 0.0F, 9.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.25F, -4.0F, 2.25F, -0.0524F, 0.0F, 0.0262F));

		PartDefinition hat3 = hat2.m_171599_("hat3", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-1.0F, 1.0F, 0.0F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.75F, -3.0F, 2.0F, -0.1047F, 0.0F, 0.0524F));

		hat3.m_171599_("hat4", CubeListBuilder.m_171558_().m_171514_(51, 30).m_171488_(-1.0F, 1.0F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.75F, -0.75F, 2.25F, -0.2094F, 0.0F, 0.1047F));

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-5.0F, -4.0F, -3.5F, 10.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 9.0F, 0.0F));

		PartDefinition mutant_pumpkin = body.m_171599_("mutant_pumpkin", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.0F));

		// body3 holds the torso box and is turned 0.2618 radians, about 15 degrees, on the x axis;
		// both arms hang from it and follow that turn.
		PartDefinition body3 = mutant_pumpkin.m_171599_("body3", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// arm_right has no boxes of its own, and its geometry sits in body_sub_3 at a zero offset.
		// The two arm poses mirror each other, with x of -5 against 5 and y and z angles of
		// opposite sign.
		PartDefinition arm_right = body3.m_171599_("arm_right", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.5F, 0.0F, -1.0472F, 0.1745F, 0.3491F));

		// Each texture offset call sets where the next box reads. The 4 by 12 by 4 block at 39,8
		// spans 16 by 16 texels and ends at 55,24.
		arm_right.m_171599_("body_sub_3", CubeListBuilder.m_171558_().m_171514_(39, 8).m_171488_(-3.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(5, 46).m_171488_(-1.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body3.m_171599_("arm_left", CubeListBuilder.m_171558_().m_171514_(25, 38).m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 46).m_171488_(0.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -3.5F, 0.0F, -1.0472F, -0.1745F, -0.3491F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The body is empty, so no part follows the entity's movement or look.
	 */
	@Override
	public void m_6973_(T e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.hat.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.head.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		this.body.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
