/*
 * Entry points that forward registration and creative-tab filling to NightsOfSorrow, plus a helper
 * that builds identifiers in the mod's namespace.
 */
package com.altetro.nightsofsorrow;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Loader-independent registration bootstrap. */
public class NightsOfSorrowMod {
    public static final String MOD_ID = "nights_of_sorrow";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This must run before addToCreativeTabs, because the tab entries are the Suppliers this call
     * assigns.
     */
    public static void init(Registrar registrar) {
        NightsOfSorrow.register(registrar);
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        NightsOfSorrow.addToCreativeTabs(tabs);
    }

    /**
     * For example, id("heavy") gives the identifier nights_of_sorrow:heavy.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
