/*
 * Sets up client-side rendering and screens when the Fabric client starts. Each pumpkin entity
 * type gets a renderer built by PumpkinRenderer.of, and a model layer is registered under the same
 * layer key that renderer uses, with its definition coming from that model's createBodyLayer. The
 * lil pumpkin's menu type is then tied to its screen.
 */
package com.altetro.nightsofsorrow.platform.fabric;

import com.altetro.nightsofsorrow.NightsOfSorrow;
import com.altetro.nightsofsorrow.client.LilPumpkinModel;
import com.altetro.nightsofsorrow.client.LilPumpkinScreen;
import com.altetro.nightsofsorrow.client.PumpkinHeadModel;
import com.altetro.nightsofsorrow.client.PumpkinRenderer;
import com.altetro.nightsofsorrow.client.PumpkinWraithModel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class NightsOfSorrowModClientFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The .get() calls read registry suppliers, so the common initializer must already have
        // registered these types.
        EntityRendererRegistry.register(NightsOfSorrow.PUMPKIN_WRAITH.get(),
                PumpkinRenderer.of(PumpkinWraithModel::new, PumpkinRenderer.PUMPKIN_WRAITH, "pump", 0.0f));
        ModelLayerRegistry.registerModelLayer(PumpkinRenderer.PUMPKIN_WRAITH, PumpkinWraithModel::createBodyLayer);

        EntityRendererRegistry.register(NightsOfSorrow.PUMPKIN_HEAD.get(),
                PumpkinRenderer.of(PumpkinHeadModel::new, PumpkinRenderer.PUMPKIN_HEAD, "aaaa", 0.5f));
        ModelLayerRegistry.registerModelLayer(PumpkinRenderer.PUMPKIN_HEAD, PumpkinHeadModel::createBodyLayer);

        EntityRendererRegistry.register(NightsOfSorrow.LIL_PUMPKIN.get(),
                PumpkinRenderer.of(LilPumpkinModel::new, PumpkinRenderer.LIL_PUMPKIN, "pumpchest", 0.5f));
        ModelLayerRegistry.registerModelLayer(PumpkinRenderer.LIL_PUMPKIN, LilPumpkinModel::createBodyLayer);

        // Thrown pumpkin heads render as their item.
        EntityRendererRegistry.register(NightsOfSorrow.THROWN_PUMPKIN_HEAD.get(), ThrownItemRenderer::new);

        // Lets the client open LilPumpkinScreen whenever a menu of this type is opened for the
        // player.
        MenuScreens.register(NightsOfSorrow.LIL_PUMPKIN_MENU.get(),
                LilPumpkinScreen::new);
    }
}
