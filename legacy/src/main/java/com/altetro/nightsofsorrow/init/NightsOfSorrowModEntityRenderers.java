/*
 * Client-only handler that pairs each of the four entity types from NightsOfSorrowModEntities with
 * a renderer factory when Forge fires the renderer registration event.
 */
package com.altetro.nightsofsorrow.init;

import com.altetro.nightsofsorrow.client.renderer.LilPumpkinRenderer;
import com.altetro.nightsofsorrow.client.renderer.PumpkinHeadRenderer;
import com.altetro.nightsofsorrow.client.renderer.PumpkinWraithRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NightsOfSorrowModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(NightsOfSorrowModEntities.PUMPKIN_WRAITH, PumpkinWraithRenderer::new);
		event.registerEntityRenderer(NightsOfSorrowModEntities.PUMPKIN_HEAD, PumpkinHeadRenderer::new);
		// The projectile reuses the vanilla ThrownItemRenderer rather than a renderer of its own,
		// while the three monsters use renderers from this mod.
		event.registerEntityRenderer(NightsOfSorrowModEntities.THROWABLE_PUMPKIN_HEAD, ThrownItemRenderer::new);
		event.registerEntityRenderer(NightsOfSorrowModEntities.LIL_PUMPKIN, LilPumpkinRenderer::new);
	}
}
