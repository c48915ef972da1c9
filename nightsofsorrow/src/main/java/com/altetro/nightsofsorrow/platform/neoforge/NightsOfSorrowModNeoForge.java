/*
 * Common NeoForge entry point for the mod. It creates a NeoForgeRegistrar, lets the shared init
 * queue every registration into it, and then attaches the queued registers to the mod bus. After
 * that, it forwards game-bus death and block-break events to the shared NightsOfSorrow handlers.
 * It also supplies attributes for the three pumpkin entities and fills the creative tabs through
 * mod-bus listeners.
 */
package com.altetro.nightsofsorrow.platform.neoforge;

import com.altetro.nightsofsorrow.NightsOfSorrow;
import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@Mod(NightsOfSorrowMod.MOD_ID)
public class NightsOfSorrowModNeoForge {
    public NightsOfSorrowModNeoForge(IEventBus modBus) {
        var registrar = new NeoForgeRegistrar();
        NightsOfSorrowMod.init(registrar);
        // Must follow init: the registrar attaches only registers created so far, so any entry
        // queued after this line would never reach the bus.
        registrar.register(modBus);

        modBus.addListener(this::onCreativeTabs);

        // Gameplay events are posted on NeoForge.EVENT_BUS, while registration, attribute and
        // creative-tab events arrive on modBus.
        NeoForge.EVENT_BUS.addListener(
                (final LivingDeathEvent event) -> NightsOfSorrow.onDeath(event.getEntity(), event.getSource())
        );
        NeoForge.EVENT_BUS.addListener(
                (final BreakBlockEvent event) -> NightsOfSorrow.onBlockBreak(
                        event.getLevel(),
                        event.getPlayer(),
                        event.getPos(),
                        event.getState()
                )
        );

        // Each entity listed here needs its attribute set supplied in this event.
        modBus.addListener((final EntityAttributeCreationEvent event) -> event.put(
                NightsOfSorrow.PUMPKIN_WRAITH.get(),
                PumpkinWraith.createAttributes().build()
        ));

        modBus.addListener((final EntityAttributeCreationEvent event) -> event.put(
                NightsOfSorrow.PUMPKIN_HEAD.get(),
                PumpkinHead.createAttributes().build()
        ));

        modBus.addListener((final EntityAttributeCreationEvent event) -> event.put(
                NightsOfSorrow.LIL_PUMPKIN.get(),
                LilPumpkin.createAttributes().build()
        ));

    }

    /**
     * The event fires once for each tab being built, so only items whose tab key matches that tab
     * are accepted; item.get() resolves the registered supplier at that point.
     */
    private void onCreativeTabs(final BuildCreativeModeTabContentsEvent event) {
        NightsOfSorrowMod.addToCreativeTabs(
                (tab, item) -> {
                    if (event.getTabKey() == tab) {
                        event.accept(item.get());
                    }
                }
        );
    }
}
