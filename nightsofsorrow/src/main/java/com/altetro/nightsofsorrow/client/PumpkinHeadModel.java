/*
 * Defines and animates a small entity model: a floppy stack of hat cubes, a head cube and a body
 * tree of empty pivot groups, all built once into a 64 by 64 textured layer. The renderer bakes
 * the layer and hands the root to the constructor, which keeps a handle on the head part. Each
 * frame setupAnim copies the render state's yaw and pitch onto that head, so only the head turns.
 * The hat chain hangs from the root rather than from the head, so head rotation does not carry the
 * hat with it.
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

public class PumpkinHeadModel extends EntityModel<LivingEntityRenderState> {
    /**
     * Looked up once in the constructor and reused every frame; it is the only part whose pose
     * this class changes.
     */
    private final ModelPart head;

    /**
     * The child name must match the "head" part added in createBodyLayer, or the lookup fails.
     */
    public PumpkinHeadModel(final ModelPart root) {
        super(root);
        this.head = root.getChild("head");
    }

    /**
     * All head and hat cubes sit at Y 16 to 26 in their own space and are pulled up by their part
     * offsets, e.g. the head box spans Y 16 to 24 and its offset of -4 places it at 12 to 20; the
     * head's deformation of -1 shrinks every face inward, so the 8-wide box draws 6 wide.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        //  "hat"
        PartDefinition hat = root.addOrReplaceChild("hat", CubeListBuilder.create()
                .texOffs(1, 1)
                .addBox(-10.0F, 22.0F, 2.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(-0.1F)),
                PartPose.offset(5.0F, -10.05F, -5.5F));

        // Each hat part is a child of the previous one, so offsets and the small tilts (about 3
        // degrees pitch, 1.5 degrees roll here) add up down the chain and make the hat lean
        // further with each layer.
        PartDefinition hat2 = hat.addOrReplaceChild("hat2", CubeListBuilder.create()
                .texOffs(26, 28)
                .addBox(0.0F, 23.0F, 2.0F, 8.0F, 3.0F, 6.0F),
                PartPose.offsetAndRotation(-8.25F, -4.0F, 2.25F, -0.0524F, 0.0F, 0.0262F));

        PartDefinition hat3 = hat2.addOrReplaceChild("hat3", CubeListBuilder.create()
                .texOffs(34, 0)
                .addBox(0.8029F, 23.6464F, 3.5902F, 6.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(1.75F, -3.0F, 2.0F, -0.1047F, 0.0F, 0.0524F));

        // The positive deformation grows each face by 0.25, so the 3 by 1 by 2 tip draws as 3.5 by
        // 1.5 by 2.5.
        hat3.addOrReplaceChild("hat4", CubeListBuilder.create()
                .texOffs(51, 30)
                .addBox(3.1602F, 22.0994F, 7.1552F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.25F)),
                PartPose.offsetAndRotation(1.75F, -0.75F, 2.25F, -0.2094F, 0.0F, 0.1047F));

        //  "head"
        root.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 11)
                .addBox(-4.0F, 16.0F, -3.5F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-1.0F)),
                PartPose.offset(0.0F, -4.0F, 0.0F));

        // "body"
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create(),
                PartPose.offset(-0.5F, 9.0F, 0.0F));

        // This group and the body, body3, arm and body_sub_3 parts get no cubes, so they draw
        // nothing and only carry offsets and rotations.
        PartDefinition mutant_pumpkin = body.addOrReplaceChild("mutant_pumpkin", CubeListBuilder.create(),
                PartPose.offset(0.0F, 0.0F, 1.0F));

        // Pitch of 0.2618 radians is 15 degrees forward.
        PartDefinition body3 = mutant_pumpkin.addOrReplaceChild("body3", CubeListBuilder.create(),
                PartPose.offsetAndRotation(0.5F, -5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        // About -60 degrees pitch, 10 degrees yaw and 20 degrees roll; arm_left below uses X 5
        // instead of -5 and negated yaw and roll to mirror it.
        PartDefinition arm_right = body3.addOrReplaceChild("arm_right", CubeListBuilder.create(),
                PartPose.offsetAndRotation(-5.0F, -3.5F, 0.0F, -1.0472F, 0.1745F, 0.3491F));

        arm_right.addOrReplaceChild("body_sub_3", CubeListBuilder.create(),
                PartPose.offset(0.0F, 0.0F, 0.0F));

        body3.addOrReplaceChild("arm_left", CubeListBuilder.create(),
                PartPose.offsetAndRotation(5.0F, -3.5F, 0.0F, -1.0472F, -0.1745F, -0.3491F));

        // Texture size must match the texOffs used above, whose largest is 51 by 30.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(final LivingEntityRenderState state) {
        super.setupAnim(state);
        // Walk position, walk speed and age are passed through but animate only uses the last two
        // values.
        this.animate(state.walkAnimationPos, state.walkAnimationSpeed, state.ageInTicks, state.yRot, state.xRot);
    }

    private void animate(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw,
                    final float headPitch) {
        // degrees to radians
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        // Render state angles are in degrees and ModelPart expects radians, e.g. a yaw of 90
        // becomes about 1.5708.
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
    }
}
