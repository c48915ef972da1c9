/*
 * Builds and animates a figure with a four-piece stacked hat above a box head, two arms posed at
 * -60 degrees about x, and a tilted body attached to an empty pivot. createBodyLayer describes the
 * part tree, and the constructor takes the five top-level parts from the baked root; the nested
 * parts are reached only through these. On each frame, setupAnim resets the rest pose through the
 * base class, and then animate adds a slow, age-driven swing to both arms at once.
 */
package com.altetro.nightsofsorrow.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

public class PumpkinWraithModel extends EntityModel<LivingEntityRenderState> {
    public final ModelPart hat;
    public final ModelPart head;
    public final ModelPart arm_right;
    public final ModelPart arm_left;
    public final ModelPart mutant_pumpkin;

    public PumpkinWraithModel(ModelPart root) {
        super(root);
        this.hat = root.getChild("hat");
        this.head = root.getChild("head");
        this.arm_right = root.getChild("arm_right");
        this.arm_left = root.getChild("arm_left");
        this.mutant_pumpkin = root.getChild("mutant_pumpkin");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The hat box spans x -11 to 1 around a pivot at x 5, which gives -6 to 6 in model space.
        // It spans y -10.05 to -8.05, just above the head's top at -8 (the head pivot at -4 plus
        // the box top at -4).
        PartDefinition hat = partdefinition.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(0, 0).addBox(-11.0F, 0.0F, 1.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -10.05F, -5.5F));

        // hat2, hat3 and hat4 are each posed relative to their parent, so their offsets and small
        // tilts build up along the chain, and posing hat moves all three.
        PartDefinition hat2 = hat.addOrReplaceChild("hat2", CubeListBuilder.create().texOffs(25, 27).addBox(-1.0F, 1.0F, 0.0F, 9.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.25F, -4.0F, 2.25F, -0.0524F, 0.0F, 0.0262F));

        PartDefinition hat3 = hat2.addOrReplaceChild("hat3", CubeListBuilder.create().texOffs(34, 0).addBox(-1.0F, 1.0F, 0.0F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.75F, -3.0F, 2.0F, -0.1047F, 0.0F, 0.0524F));

        // Growing by 0.25 on every side turns the 3 by 1 by 2 box into 3.5 by 1.5 by 2.5.
        hat3.addOrReplaceChild("hat4", CubeListBuilder.create().texOffs(51, 30).addBox(-1.0F, 1.0F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.offsetAndRotation(1.75F, -0.75F, 2.25F, -0.2094F, 0.0F, 0.1047F));

        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 12).addBox(-5.0F, -4.0F, -3.5F, 10.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.0F, 0.0F));

        // arm_right carries no cubes of its own; its boxes sit in body_sub_3 at zero offset, so
        // they follow arm_right's pose and the swing that animate adds to it.
        PartDefinition arm_right = partdefinition.addOrReplaceChild("arm_right", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, 0.5F, 1.0F, -1.0472F, 0.1745F, 0.3491F));

        arm_right.addOrReplaceChild("body_sub_3", CubeListBuilder.create().texOffs(39, 8).addBox(-3.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(5, 46).addBox(-1.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // arm_left holds its boxes directly. Its box runs from x -1 to 3 against the right arm's
        // -3 to 1, and its y and z rotations are the negatives of arm_right's, so the two arms
        // mirror each other across x 0.
        partdefinition.addOrReplaceChild("arm_left", CubeListBuilder.create().texOffs(25, 38).addBox(-1.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(0, 46).addBox(0.5F, 0.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 0.5F, 1.0F, -1.0472F, -0.1745F, -0.3491F));

        // This is another empty pivot. body3's pivot lands at y 9 - 5 = 4 and is tilted 0.2618
        // radians, about 15 degrees, about x; nothing animates it.
        PartDefinition mutant_pumpkin = partdefinition.addOrReplaceChild("mutant_pumpkin", CubeListBuilder.create(), PartPose.offset(-0.5F, 9.0F, 1.0F));

        mutant_pumpkin.addOrReplaceChild("body3", CubeListBuilder.create().texOffs(0, 27).addBox(-4.0F, -5.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5F, -5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * The arms swing 0.1745 radians either side of their posed -60 degree tilt, which the reset
     * pose restores each frame.
     */
    @Override
    public void setupAnim(LivingEntityRenderState state) {
        // This must run before animate, because the += on the arms' xRot starts from the value
        // that the reset puts back.
        super.setupAnim(state);
        this.animate(state.walkAnimationPos, state.walkAnimationSpeed, state.ageInTicks, state.yRot, state.xRot);
    }

    /**
     * cos(ageInTicks / 20) repeats every 2π × 20 ≈ 126 ticks. At age 0 it adds 0.1745, so xRot is
     * -1.0472 + 0.1745 = -0.8727, and half a period later it is -1.2217. Both arms get the same
     * amount, so they move together.
     */
    private void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Arms swing slowly with the entity's age
        this.arm_right.xRot += Mth.cos(ageInTicks / 20.0f) * 0.1745F;
        this.arm_left.xRot += Mth.cos(ageInTicks / 20.0f) * 0.1745F;
    }
}
