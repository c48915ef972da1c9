/*
 * Makes the calls a mod loader makes to start the mod, then prints what the game holds from it.
 * neoforge builds a mod bus and hands it to the two NeoForge entry classes. It then posts
 * registration, attribute, creative tab, layer, renderer and menu screen events in that order.
 * fabric reads the entry point class names from fabric.mod.json, runs every main initializer
 * before any client one, then fires the modify event of each creative tab. print reads the game's
 * shared static state, so it shows whatever the chosen start left there; the tests call neoforge
 * directly and skip main.
 */
package com.altetro.nightsofsorrow;

import com.altetro.nightsofsorrow.platform.neoforge.NightsOfSorrowModClientNeoForge;
import com.altetro.nightsofsorrow.platform.neoforge.NightsOfSorrowModNeoForge;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: does the loader's part for the loader named on the command line (neoforge or fabric),
 * then prints what the game holds from the mod. The game and the loaders are the stand-ins in stubs/.
 */
public final class Start {
    /** The registries in the order the game fills them. */
    static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.ENTITY_TYPE,
            BuiltInRegistries.ITEM, BuiltInRegistries.MENU);

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // With no argument it starts the NeoForge way; any name other than the two throws before
        // anything is started.
        String loader = args.length > 0 ? args[0] : "neoforge";
        switch (loader) {
            case "neoforge" -> neoforge();
            case "fabric" -> fabric();
            default -> throw new IllegalArgumentException("Unknown loader " + loader + "; use neoforge or fabric");
        }
        // Printing comes only after a start has finished, so it lists the completed state.
        print();
    }

    public static void neoforge() {
        // The game's bootstrap runs first, so the built-in registries exist before the mod adds to
        // them.
        Bootstrap.bootStrap();
        IEventBus modBus = BusBuilder.builder().build();
        // Both entry classes get the bus before any event is posted; a listener added after a post
        // would miss that event.
        new NightsOfSorrowModNeoForge(modBus);
        new NightsOfSorrowModClientNeoForge(modBus);
        // One RegisterEvent per registry, in the REGISTRIES order: mob effects, then entity types,
        // items and menus.
        REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry.key(), registry)));
        // Attribute creation is posted after all registration, when the entity types exist.
        modBus.post(new EntityAttributeCreationEvent());
        // Each vanilla tab is posted with the tab it names, so the mod can add its items to that
        // tab's contents.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            modBus.post(new BuildCreativeModeTabContentsEvent(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab), tab));
        }
        // Layer definitions are posted before renderers, so the layers exist when the renderers
        // are built with them.
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
    }

    public static void fabric() throws Exception {
        Bootstrap.bootStrap();
        JsonObject entrypoints;
        // Reads the Fabric metadata from the classpath; if the file is missing,
        // getResourceAsStream returns null and building the reader fails.
        try (Reader in = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each main entry point is built by reflection through its no-argument constructor and
        // cast to ModInitializer; any failure leaves fabric with an exception.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client entry points run only after every main one.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        // Tab events fire after every initializer has run, so the listeners those initializers
        // registered are in place; each writes into the tab's own display item list.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(
                    new FabricCreativeModeTabOutput(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab).getDisplayItems()));
        }
    }

    /** The ids that the mod registered in the registry, in registration order. */
    static List<Identifier> modIds(Registry<?> registry) {
        // Keeps only ids in the mod's namespace, in the order the registry's key set gives them.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(NightsOfSorrowMod.MOD_ID)).toList();
    }

    static void print() {
        for (Registry<?> registry : REGISTRIES) {
            // One line per registry: its id, then the mod's ids in it.
            System.out.println(registry.key().identifier() + ": " + modIds(registry));
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            System.out.println("tab " + tab.identifier() + ": " + BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab).getDisplayItems());
        }
        System.out.println("attributes: " + DefaultAttributes.suppliers().keySet());
        System.out.println("renderers: " + EntityRenderers.providers().keySet());
        System.out.println("layers: " + EntityModelSet.LAYERS.keySet());
        // Screens are keyed by menu type, so each key is turned back into its registry id for
        // printing.
        System.out.println("screens: " + MenuScreens.screens().keySet().stream().map(BuiltInRegistries.MENU::getKey).toList());
    }
}
