/*
 * On client setup, links the LILPUMPINV menu type to the LilpumpinvScreen constructor through
 * MenuScreens. The call is queued with enqueueWork so it runs on the main thread rather than the
 * parallel setup worker.
 */
package com.altetro.nightsofsorrow.init;

import com.altetro.nightsofsorrow.client.gui.LilpumpinvScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NightsOfSorrowModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(NightsOfSorrowModMenus.LILPUMPINV, LilpumpinvScreen::new);
		});
	}
}
