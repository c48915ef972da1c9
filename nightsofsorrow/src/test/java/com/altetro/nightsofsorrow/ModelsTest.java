/*
 * Builds every entity renderer once from a new model set. For each mob it fills a render state
 * from a live entity and poses that mob's model from it. The pose helper runs those steps and
 * returns the model's root, so tests read each part's rotation by name. The tests also check that
 * the thrown head is drawn as its item, and that baking fails for an unknown layer or for a root
 * that lacks a part's name.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.altetro.nightsofsorrow.client.LilPumpkinModel;
import com.altetro.nightsofsorrow.client.PumpkinHeadModel;
import com.altetro.nightsofsorrow.client.PumpkinRenderer;
import com.altetro.nightsofsorrow.client.PumpkinWraithModel;
import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;
import com.altetro.nightsofsorrow.entity.ThrownPumpkinHead;

import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each mob's renderer and model pose from a state filled from a ticking entity. */
class ModelsTest {
    /**
     * Shared by all tests. Each renderer keeps one model, and the second wraith check relies on
     * posing that same model again.
     */
    private static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
        // Keyed by entity type, so pose can find a mob's renderer from its getType.
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new EntityModelSet()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Mob> ModelPart pose(T mob) {
        PumpkinRenderer<T> renderer = (PumpkinRenderer<T>) renderers.get(mob.getType());
        LivingEntityRenderState state = renderer.createRenderState(mob, 0);
        renderer.getModel().setupAnim(state);
        return renderer.getModel().root();
    }

    @Test
    void thePumpkinHeadsHeadFollowsItsLook() {
        ServerLevel level = TestGame.level(1);
        TestGame.player(level, 0, 64, 5);
        PumpkinHead head = TestGame.spawn(NightsOfSorrow.PUMPKIN_HEAD, level, 0, 64, 0);
        // The entity holds 30 and -20 in degrees and the head part holds radians, so yRot must be
        // about 0.5236 and xRot about -0.3491.
        head.yHeadRot = 30;
        head.setXRot(-20);
        assertInstanceOf(PumpkinHeadModel.class, ((PumpkinRenderer<?>) renderers.get(head.getType())).getModel());
        ModelPart root = pose(head);
        assertEquals(Math.toRadians(30), root.getChild("head").yRot, 1.0E-5);
        assertEquals(Math.toRadians(-20), root.getChild("head").xRot, 1.0E-5);
    }

    @Test
    void theWraithsArmsTurnWithAge() {
        ServerLevel level = TestGame.level(1);
        PumpkinWraith wraith = TestGame.spawn(NightsOfSorrow.PUMPKIN_WRAITH, level, 0, 64, 0);
        // After 40 ticks the arms use cos(40 / 20) = cos(2) ≈ -0.416. That times 0.1745 is about
        // -0.0726, so the arms sit near -1.0472 - 0.0726 ≈ -1.1198.
        TestGame.tick(level, 40);
        assertInstanceOf(PumpkinWraithModel.class, ((PumpkinRenderer<?>) renderers.get(wraith.getType())).getModel());
        ModelPart root = pose(wraith);
        assertEquals(-1.0472f + Mth.cos(2.0f) * 0.1745f, root.getChild("arm_right").xRot, 1.0E-5);
        assertEquals(-1.0472f + Mth.cos(2.0f) * 0.1745f, root.getChild("arm_left").xRot, 1.0E-5);
        // The wraith's animate never touches the head, which has no rotation in its pose, so it
        // stays exactly 0.
        assertEquals(0.0f, root.getChild("head").xRot);
        // The swing stays about the posed tilt as the wraith ages and the model is posed again.
        TestGame.tick(level, 60);
        // With 60 more ticks the age is 100 and cos(100 / 20) = cos(5) ≈ 0.284. The expected value
        // is taken from -1.0472 again, so the first swing must not have added up.
        assertEquals(-1.0472f + Mth.cos(5.0f) * 0.1745f, pose(wraith).getChild("arm_right").xRot, 1.0E-5);
    }

    @Test
    void theLilPumpkinsLegsSwingAsItWalks() {
        ServerLevel level = TestGame.level(1);
        TestGame.floor(level, 64, 20);
        ServerPlayer owner = TestGame.player(level, 0, 64, 0);
        LilPumpkin pumpkin = TestGame.spawn(NightsOfSorrow.LIL_PUMPKIN, level, 0, 64, 0);
        pumpkin.tame(owner);
        assertInstanceOf(LilPumpkinModel.class, ((PumpkinRenderer<?>) renderers.get(pumpkin.getType())).getModel());
        // Before any walking the walk speed is 0, so cos(pos) × 0 leaves the leg at exactly 0.
        assertEquals(0.0f, pose(pumpkin).getChild("leg0").yRot);

        owner.setPos(15, 64, 0);
        TestGame.tick(level, 10);
        // The expected swing is computed from the entity's own walk animation, whose position and
        // speed fill the state.
        float swing = Mth.cos(pumpkin.walkAnimation.position()) * pumpkin.walkAnimation.speed();
        // A zero swing would let the leg checks below pass with no walking at all.
        assertNotEquals(0.0f, swing);
        ModelPart root = pose(pumpkin);
        assertEquals(swing, root.getChild("leg0").yRot, 1.0E-5);
        assertEquals(swing, root.getChild("leg6").yRot, 1.0E-5);
        // leg1 and leg7 swing with the opposite sign of leg0 and leg6.
        assertEquals(-swing, root.getChild("leg1").yRot, 1.0E-5);
        assertEquals(-swing, root.getChild("leg7").yRot, 1.0E-5);
        // leg3 is never animated, so it keeps the -0.1309 set in createBodyLayer.
        assertEquals(-0.1309f, root.getChild("leg3").yRot, 1.0E-5);
    }

    @Test
    void theThrownHeadIsDrawnAsItsItem() {
        ServerLevel level = TestGame.level(1);
        ThrownPumpkinHead head = TestGame.spawn(NightsOfSorrow.THROWN_PUMPKIN_HEAD, level, 0, 64, 0);
        @SuppressWarnings("unchecked")
        ThrownItemRenderer<ThrownPumpkinHead> renderer = (ThrownItemRenderer<ThrownPumpkinHead>) renderers.get(head.getType());
        ThrownItemRenderState state = renderer.createRenderState(head, 0);
        // The state's item must be the registered throwable head item itself.
        assertSame(NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get(), state.item.getItem());
    }

    @Test
    void aLayerWithoutADefinitionOrAPartWithoutItsNameFailsToBake() {
        EntityModelSet models = new EntityModelSet();
        // The new set has no definition for this id, so baking throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> models.bakeLayer(new ModelLayerLocation(NightsOfSorrowMod.id("missing"), "main")));
        // The pumpkin head layer lacks at least one name that the wraith constructor looks up, so
        // its getChild throws NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> new PumpkinWraithModel(PumpkinHeadModel.createBodyLayer().bakeRoot()));
    }
}
