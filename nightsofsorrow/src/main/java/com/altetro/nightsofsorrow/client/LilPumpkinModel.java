/*
 * Builds and animates a model with a large box head, a slightly larger overlay box and six thin
 * legs, three on each side. createBodyLayer describes the parts and their rest poses, and the
 * constructor picks each named part from the baked root, so the names in both places must match.
 * On each frame, setupAnim lets the base class reset the pose, and then animate turns four legs
 * about y with the walk cycle; leg2 and leg3 stay at rest.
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

public class LilPumpkinModel extends EntityModel<LivingEntityRenderState> {
	public final ModelPart head;
	public final ModelPart headwear;
	public final ModelPart leg7;
	public final ModelPart leg6;
	public final ModelPart leg1;
	public final ModelPart leg0;
	public final ModelPart leg3;
	public final ModelPart leg2;

	/**
	 * Each name must match one given in createBodyLayer, because getChild throws when a part is
	 * missing, so a renamed part fails here as the model is built.
	 */
	public LilPumpkinModel(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.headwear = root.getChild("headwear");
		this.leg7 = root.getChild("leg7");
		this.leg6 = root.getChild("leg6");
		this.leg1 = root.getChild("leg1");
		this.leg0 = root.getChild("leg0");
		this.leg3 = root.getChild("leg3");
		this.leg2 = root.getChild("leg2");
	}

	/**
	 * The texture is 96 by 26. A 13 by 11 by 11 box unwraps to 2*(13+11) = 48 wide and 11+11 = 22
	 * tall, so the head uses u 0 to 47 and the headwear u 48 to 95. The 2 by 2 leg boxes unwrap
	 * 2+2 = 4 tall from v 22, ending at 26.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The box runs from -6.5 to 6.5 in x and from -5.5 to 5.5 in y and z, so it is centred on
		// its pivot at y 13.5 and spans y 8 to 19.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 13.5F, 0.0F));

		partdefinition.addOrReplaceChild("headwear", CubeListBuilder.create().texOffs(48, 0).addBox(-6.5F, -5.5F, -5.5F, 13.0F, 11.0F, 11.0F, new CubeDeformation(0.25F)), PartPose.offset(0.0F, 13.5F, 0.0F));

		// The right-side boxes run from x 1 to 9 past a pivot at 5.5, so each leg starts at x 6.5,
		// the head's side, and turns about that pivot. A zRot of 0.8727 is about 50 degrees.
		partdefinition.addOrReplaceChild("leg7", CubeListBuilder.create().texOffs(0, 22).addBox(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.5F, 17.0F, -1.5F, 0.0F, 0.5672F, 0.8727F));

		// The left-side legs reuse the right side's texture, mirrored. Their box runs from -9 to
		// -1 so it points outward, and their zRot is the negative of the right side's.
		partdefinition.addOrReplaceChild("leg6", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-5.5F, 17.0F, -2.5F, 0.0F, -0.48F, -0.8727F));

		partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(0, 22).addBox(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.5F, 17.0F, 1.5F, 0.0F, -0.5672F, 0.8727F));

		partdefinition.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-5.5F, 17.0F, 1.5F, 0.0F, 0.4363F, -0.8727F));

		partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(0, 22).addBox(1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, 16.0F, -0.5F, 0.0F, -0.1309F, 0.8727F));

		partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-9.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-4.5F, 17.0F, -0.5F, -0.0076F, -0.043F, -0.698F));

		return LayerDefinition.create(meshdefinition, 96, 26);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// This runs before animate so that each frame starts from the rest pose given in
		// createBodyLayer.
		super.setupAnim(state);
		this.animate(state.walkAnimationPos, state.walkAnimationSpeed, state.ageInTicks, state.yRot, state.xRot);
	}

	/**
	 * With limbSwing 0 and limbSwingAmount 0.5, cos gives 1, so leg0 and leg6 get yRot 0.5 and
	 * leg1 and leg7 get -0.5; at limbSwing π the signs flip.
	 */
	private void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// leg1 and leg7 negate the swing of leg0 and leg6, so the two pairs swing against each
		// other. Scaling by limbSwingAmount means a limbSwingAmount of 0 leaves them at 0. The
		// value is reassigned on each call, so nothing builds up.
		this.leg0.yRot = Mth.cos(limbSwing) * limbSwingAmount;
		this.leg1.yRot = -Mth.cos(limbSwing) * limbSwingAmount;
		this.leg6.yRot = Mth.cos(limbSwing) * limbSwingAmount;
		this.leg7.yRot = -Mth.cos(limbSwing) * limbSwingAmount;
	}
}
