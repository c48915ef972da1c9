/*
 * Runs the mod's common setup on Fabric: it registers content through FabricRegistrar, then
 * connects creative tabs, death and block-break events, and entity attributes to Fabric's APIs.
 */
package com.altetro.nightsofsorrow.platform.fabric;

import com.altetro.nightsofsorrow.NightsOfSorrow;
import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class NightsOfSorrowModFabric implements ModInitializer {


    @Override
    public void onInitialize() {
        // This must come first, because the later .get() calls only return values once init has
        // registered them.
        NightsOfSorrowMod.init(new FabricRegistrar());
        // item.get() runs inside the listener when the tab's contents are built, not while the
        // listener is being registered.
        NightsOfSorrowMod.addToCreativeTabs((tab, item) ->
                CreativeModeTabEvents.modifyOutputEvent(tab).register(output -> output.accept(item.get())));

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> NightsOfSorrow.onDeath(entity, source));
        // The block entity argument is dropped, since onBlockBreak takes only the level, player,
        // position and state.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> NightsOfSorrow.onBlockBreak(level, player, pos, state));

        // Each living entity type needs its default attributes registered here.
        FabricDefaultAttributeRegistry.register(NightsOfSorrow.PUMPKIN_WRAITH.get(), PumpkinWraith.createAttributes());
        FabricDefaultAttributeRegistry.register(NightsOfSorrow.PUMPKIN_HEAD.get(), PumpkinHead.createAttributes());
        FabricDefaultAttributeRegistry.register(NightsOfSorrow.LIL_PUMPKIN.get(), LilPumpkin.createAttributes());
    }
}
