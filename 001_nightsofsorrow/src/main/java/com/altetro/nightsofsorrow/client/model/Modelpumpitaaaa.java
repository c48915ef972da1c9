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

public class Modelpumpitaaaa<T extends Entity> extends EntityModel<T> {
    // This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("nights_of_sorrow", "pumpitaaaa"), "main");
    public final ModelPart hat;
    public final ModelPart head;
    public final ModelPart arm_right;
    public final ModelPart arm_left;
    public final ModelPart mutant_pumpkin;

    /**
     * Each name looked up here must match a top-level part added in createBodyLayer. Children such
     * as hat2 and body3 are reached only through these parents.
     */
    public Modelpumpitaaaa(ModelPart root) {
        this.hat = root.m_171324_("hat");
        this.head = root.m_171324_("head");
        this.arm_right = root.m_171324_("arm_right");
        this.arm_left = root.m_171324_("arm_left");
        this.mutant_pumpkin = root.m_171324_("mutant_pumpkin");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The hat parts are nested as hat, hat2, hat3, hat4. Each pose applies on top of its
        // parent's, so moving hat moves all four.
        PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.0F, 0.0F, 1.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.05F, -5.5F));

        PartDefinition hat2 = hat.m_171599_("hat2", CubeListBuilder.m_171558_().m_171514_(25, 27).m_171488_(-1.0F, 1.0F, 0.0F, 9.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.25F, -4.0F, 2.25F, -0.0524F, 0.0F, 0.0262F));

        PartDefinition hat3 = hat2.m_171599_("hat3", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-1.0F, 1.0F, 0.0F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.75F, -3.0F, 2.0F, -0.1047F, 0.0F, 0.0524F));

        // The 0.25 deformation grows this cube by a quarter unit on each side without changing the
        // area it takes on the texture.
        hat3.m_171599_("hat4", CubeListBuilder.m_171558_().m_171514_(51, 30).m_171488_(-1.0F, 1.0F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.75F, -0.75F, 2.25F, -0.2094F, 0.0F, 0.1047F));

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-5.0F, -4.0F, -3.5F, 10.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        // Rotations are in radians: -1.0472 is -60 degrees, 0.1745 is 10 and 0.3491 is 20.
        // arm_right has no cubes of its own; its child at a zero pose carries the geometry and
        // pivots with it.
        PartDefinition arm_right = partdefinition.m_171599_("arm_right", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 0.5F, 1.0F, -1.0472F, 0.1745F, 0.3491F));

        arm_right.m_171599_("body_sub_3", CubeListBuilder.m_171558_().m_171514_(39, 8).m_171488_(-3.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(5, 46).m_171488_(-1.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Mirrors arm_right, with the opposite x offset and negated y and z rotations.
        partdefinition.m_171599_("arm_left", CubeListBuilder.m_171558_().m_171514_(25, 38).m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 46).m_171488_(0.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 0.5F, 1.0F, -1.0472F, -0.1745F, -0.3491F));

        PartDefinition mutant_pumpkin = partdefinition.m_171599_("mutant_pumpkin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 9.0F, 1.0F));

        mutant_pumpkin.m_171599_("body3", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
        // Every texture offset above plus its cube's size must fit this 64 by 64 area, for example
        // hat4 at 51,30.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * The angle grows without bound instead of swinging back: after 40 ticks both arms sit at 2.0
     * radians.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Arms swing slowly with the entity's age
        this.arm_right.f_104203_ = ageInTicks / 20.0f;
        this.arm_left.f_104203_ = ageInTicks / 20.0f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only top-level parts are drawn here. Nested parts are drawn through their parents, so
        // they must not be added to this list.
        hat.m_104301_(poseStack, buffer, packedLight, packedOverlay);
        head.m_104301_(poseStack, buffer, packedLight, packedOverlay);
        arm_right.m_104301_(poseStack, buffer, packedLight, packedOverlay);
        arm_left.m_104301_(poseStack, buffer, packedLight, packedOverlay);
        mutant_pumpkin.m_104301_(poseStack, buffer, packedLight, packedOverlay);
    }
}
