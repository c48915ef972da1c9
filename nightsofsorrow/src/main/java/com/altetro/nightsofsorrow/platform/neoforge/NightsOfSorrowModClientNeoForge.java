/*
 * Client-only entry point that adds mod-bus listeners for entity renderers, model layer
 * definitions and the menu screen. Each of the three pumpkin entities gets a pair of listeners:
 * one builds its PumpkinRenderer with a model constructor and layer location, the other registers
 * that same layer location with the model's createBodyLayer. A renderer's model can only be built
 * from a layer location that has a definition registered, so the two halves of each pair must use
 * the same PumpkinRenderer constant. The NightsOfSorrow supplier get() calls sit inside the
 * listener lambdas, so they run when the events fire, not when this constructor runs.
 */
package com.altetro.nightsofsorrow.platform.neoforge;

import com.altetro.nightsofsorrow.NightsOfSorrow;
import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.client.LilPumpkinModel;
import com.altetro.nightsofsorrow.client.LilPumpkinScreen;
import com.altetro.nightsofsorrow.client.PumpkinHeadModel;
import com.altetro.nightsofsorrow.client.PumpkinRenderer;
import com.altetro.nightsofsorrow.client.PumpkinWraithModel;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value = NightsOfSorrowMod.MOD_ID, dist = Dist.CLIENT)
public class NightsOfSorrowModClientNeoForge {

    public NightsOfSorrowModClientNeoForge(IEventBus modBus) {

        // The layer location passed here must match the one registered for PUMPKIN_WRAITH in the
        // layer-definition listener below; this renderer passes 0.0f where the other two pass
        // 0.5f.
        modBus.addListener((final EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(
                NightsOfSorrow.PUMPKIN_WRAITH.get(),
                PumpkinRenderer.of(
                        PumpkinWraithModel::new,
                        PumpkinRenderer.PUMPKIN_WRAITH,
                        "pump",
                        0.0f
                )
        ));

        modBus.addListener((final EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(
                PumpkinRenderer.PUMPKIN_WRAITH,
                PumpkinWraithModel::createBodyLayer
        ));

        // Same pattern as the wraith, paired with the PUMPKIN_HEAD layer definition registered
        // next.
        modBus.addListener((final EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(
                NightsOfSorrow.PUMPKIN_HEAD.get(),
                PumpkinRenderer.of(
                        PumpkinHeadModel::new,
                        PumpkinRenderer.PUMPKIN_HEAD,
                        "aaaa",
                        0.5f
                )
        ));

        modBus.addListener((final EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(
                PumpkinRenderer.PUMPKIN_HEAD,
                PumpkinHeadModel::createBodyLayer
        ));

        // Same pattern again, paired with the LIL_PUMPKIN layer definition registered next.
        modBus.addListener((final EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(
                NightsOfSorrow.LIL_PUMPKIN.get(),
                PumpkinRenderer.of(
                        LilPumpkinModel::new,
                        PumpkinRenderer.LIL_PUMPKIN,
                        "pumpchest",
                        0.5f
                )
        ));

        modBus.addListener((final EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(
                PumpkinRenderer.LIL_PUMPKIN,
                LilPumpkinModel::createBodyLayer
        ));

        // The thrown head uses the vanilla ThrownItemRenderer, which draws the entity as its item,
        // so it needs no model layer of its own.
        modBus.addListener((final EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(
                NightsOfSorrow.THROWN_PUMPKIN_HEAD.get(),
                ThrownItemRenderer::new
        ));

        // Binds the lil pumpkin menu type to its screen, so the client opens LilPumpkinScreen
        // whenever that menu is opened.
        modBus.addListener((final RegisterMenuScreensEvent event) -> {

            event.register(
                    NightsOfSorrow.LIL_PUMPKIN_MENU.get(),
                    LilPumpkinScreen::new
            );
        });
    }
}
