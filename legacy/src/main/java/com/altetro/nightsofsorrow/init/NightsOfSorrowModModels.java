/*
 * Client-only handler that registers four model layers when Forge asks for layer definitions. It
 * keys each model's LAYER_LOCATION to its createBodyLayer method, and Forge calls that method
 * reference later to build the layer, so a model left out here would have no definition under its
 * location.
 */
package com.altetro.nightsofsorrow.init;

import com.altetro.nightsofsorrow.client.model.Modelpumpchesttw;
import com.altetro.nightsofsorrow.client.model.Modelpumpheadita;
import com.altetro.nightsofsorrow.client.model.Modelpumpita;
import com.altetro.nightsofsorrow.client.model.Modelpumpitaaaa;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NightsOfSorrowModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelpumpheadita.LAYER_LOCATION, Modelpumpheadita::createBodyLayer);
		event.registerLayerDefinition(Modelpumpitaaaa.LAYER_LOCATION, Modelpumpitaaaa::createBodyLayer);
		event.registerLayerDefinition(Modelpumpchesttw.LAYER_LOCATION, Modelpumpchesttw::createBodyLayer);
		event.registerLayerDefinition(Modelpumpita.LAYER_LOCATION, Modelpumpita::createBodyLayer);
	}
}
