/*
 * Starts the mod once through the NeoForge path of Start, then checks what the game holds from it.
 * It checks the mod's ids in four registries, which entity types got default attributes, the items
 * in four creative tabs, the client entity renderers and the menu screen. assertStarted is static
 * so another loader's start test can run the same checks after its own start. The two event tests
 * go through TestGame to break pumpkins and kill a wraith, so they rely on NeoForge's game bus
 * carrying those events to the mod.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.client.PumpkinRenderer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start under NeoForge, and the gameplay events reaching the mod through NeoForge's bus. */
class NeoForgeStartTest {
    /**
     * Runs once before any test in the class; every test reads the registry and client state this
     * start leaves behind.
     */
    @BeforeAll
    static void start() {
        Start.neoforge();
    }

    /**
     * Keeps only the mod's ids through Start.modIds and drops the namespace, so the expected lists
     * are plain names; since the order is registration order, the list comparisons below also
     * check that order.
     */
    static List<String> ids(Registry<?> registry) {
        return Start.modIds(registry).stream().map(Identifier::getPath).toList();
    }

    /**
     * Reads the tab's display items and turns each into its item registry path, keeping the tab's
     * order, so an item placed in a different position fails the equality check.
     */
    static List<String> tab(ResourceKey<CreativeModeTab> key) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
    }

    /** Shared by both loaders' start tests: what a started mod must have given the game. */
    static void assertStarted() {
        // All the registry comparisons here are exact and ordered: a new registration, or one
        // moved earlier or later, means updating these lists.
        assertEquals(List.of("heavy"), ids(BuiltInRegistries.MOB_EFFECT));
        assertEquals(List.of("pumpkin_wraith", "pumpkin_head", "entitybulletthrowable_pumpkin_head", "lil_pumpkin"),
                ids(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(List.of("throwable_pumpkin_head", "chest_candy", "obsidian_candy", "bag_of_sorrow",
                "pumpkin_wraith_spawn_egg", "lil_pumpkin_spawn_egg"), ids(BuiltInRegistries.ITEM));
        assertEquals(List.of("lilpumpinv"), ids(BuiltInRegistries.MENU));
        assertTrue(DefaultAttributes.hasSupplier(NightsOfSorrow.PUMPKIN_WRAITH.get()));
        assertTrue(DefaultAttributes.hasSupplier(NightsOfSorrow.PUMPKIN_HEAD.get()));
        assertTrue(DefaultAttributes.hasSupplier(NightsOfSorrow.LIL_PUMPKIN.get()));
        // The three mobs above must have default attributes and the thrown head must have none.
        assertFalse(DefaultAttributes.hasSupplier(NightsOfSorrow.THROWN_PUMPKIN_HEAD.get()));
        assertEquals(List.of("throwable_pumpkin_head"), tab(CreativeModeTabs.COMBAT));
        assertEquals(List.of("chest_candy", "obsidian_candy"), tab(CreativeModeTabs.FOOD_AND_DRINKS));
        assertEquals(List.of("bag_of_sorrow"), tab(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of("pumpkin_wraith_spawn_egg", "lil_pumpkin_spawn_egg"), tab(CreativeModeTabs.SPAWN_EGGS));

        // Client: each renderer is built from its provider with its baked layer, and its texture is found.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers =
                EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new EntityModelSet()));
        // Four is the number of mod entity types listed above, so the map holds a renderer for
        // each and nothing else; a new entity type needs a renderer here and this count raised.
        assertEquals(4, renderers.size());
        for (var type : List.of(NightsOfSorrow.PUMPKIN_WRAITH, NightsOfSorrow.PUMPKIN_HEAD, NightsOfSorrow.LIL_PUMPKIN)) {
            PumpkinRenderer<?> renderer = assertInstanceOf(PumpkinRenderer.class, renderers.get(type.get()));
            // The texture result is discarded; only the lookup completing for a fresh render state
            // is checked.
            new TextureManager().getTexture(renderer.getTextureLocation(new LivingEntityRenderState()));
        }
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(NightsOfSorrow.THROWN_PUMPKIN_HEAD.get()));
        // The wraith's renderer must cast no shadow; the comparison is exact.
        assertEquals(0.0f, renderers.get(NightsOfSorrow.PUMPKIN_WRAITH.get()).getShadowRadius());
        // The menu type must have a screen factory registered, or the client could not open that
        // menu.
        assertTrue(MenuScreens.screens().containsKey(NightsOfSorrow.LIL_PUMPKIN_MENU.get()));
    }

    @Test
    void startRegistersTheModsContent() {
        assertStarted();
    }

    @Test
    void breakingPumpkinsAtNightPostsToTheModAndSummonsWraiths() {
        // Night day time, survival mode and 100 breaks; at least one wraith must come of it.
        assertFalse(TestGame.wraithsFromBreaking(Blocks.PUMPKIN, 18000, GameType.SURVIVAL, 100).isEmpty());
    }

    @Test
    void aWraithsDeathPostsToTheModAndDropsHeads() {
        // One death gives one drop list, which is taken here.
        List<ItemStack> drops = TestGame.dropsOfDeaths(NightsOfSorrow.PUMPKIN_WRAITH, 1).get(0);
        assertFalse(drops.isEmpty());
        // allMatch is true on an empty list, which is why the list is first checked to be
        // non-empty.
        assertTrue(drops.stream().allMatch(stack -> stack.is(NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get())));
    }
}
