// Stand-in for Fabric API's ModelLayerRegistry, not the real one.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    private ModelLayerRegistry() {
    }

    public static void registerModelLayer(ModelLayerLocation layer, TexturedLayerDefinitionProvider provider) {
        EntityModelSet.LAYERS.put(layer, provider::createLayerDefinition);
    }

    @FunctionalInterface
    public interface TexturedLayerDefinitionProvider {
        LayerDefinition createLayerDefinition();
    }
}
