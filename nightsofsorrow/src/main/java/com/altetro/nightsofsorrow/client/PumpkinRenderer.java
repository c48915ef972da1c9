/*
 * Renders any mob with a baked model and a single fixed texture, using the plain living-entity
 * render state so nothing mob-specific is extracted. The static of method builds a provider that
 * bakes the given layer when the renderer is created and wraps it in the caller's model
 * constructor. The layer locations for the three pumpkin entities are shared here so models and
 * renderers use the same names.
 */
package com.altetro.nightsofsorrow.client;

import com.altetro.nightsofsorrow.NightsOfSorrowMod;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public class PumpkinRenderer<T extends Mob> extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
    /**
     * Each location is the mod-namespaced model name with the layer name "main".
     */
    public static final ModelLayerLocation PUMPKIN_WRAITH = layer("pumpkin_wraith");
    public static final ModelLayerLocation PUMPKIN_HEAD = layer("pumpkin_head");
    public static final ModelLayerLocation LIL_PUMPKIN = layer("lil_pumpkin");

    /**
     * One texture per renderer instance, returned for every entity and every state.
     */
    private final Identifier texture;

    public PumpkinRenderer(final EntityRendererProvider.Context context, final EntityModel<LivingEntityRenderState> model,
                           final float shadowRadius, final Identifier texture) {
        super(context, model, shadowRadius);
        this.texture = texture;
    }

    public static <T extends Mob> EntityRendererProvider<T> of(Function<ModelPart, EntityModel<LivingEntityRenderState>> model,
                                                               ModelLayerLocation layer, String texture, float shadowRadius) {
        // Baking happens inside the lambda, at renderer creation, not when of is called; a texture
        // argument of "pumpkin_head" resolves to the mod id path "textures/pumpkin_head.png".
        return context -> new PumpkinRenderer<>(context, model.apply(context.bakeLayer(layer)), shadowRadius, NightsOfSorrowMod.id("textures/" + texture + ".png"));
    }

    private static ModelLayerLocation layer(String model) {
        return new ModelLayerLocation(NightsOfSorrowMod.id(model), "main");
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(final LivingEntityRenderState state) {
        return this.texture;
    }
}
