/*
 * Opens the Lil Pumpkin's menu the way a player does, by interacting with a spawned pumpkin. It
 * then checks the slot layout, shift-click moves in both directions and when the menu stops being
 * valid. It also checks that a held spawn egg is left to the game's handling, and that the screen
 * bound to the menu type draws only its centred panel.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.nightsofsorrow.client.LilPumpkinScreen;
import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.inventory.LilPumpkinMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Lil Pumpkin's inventory menu and screen. */
class LilPumpkinInventoryTest {
    /**
     * These are set by open or by the test itself. JUnit makes a new instance for each test, so no
     * test sees another's level, player or pumpkin.
     */
    private ServerLevel level;
    private ServerPlayer player;
    private LilPumpkin pumpkin;

    @BeforeAll
    static void start() {
        TestGame.startNeoForge();
    }

    /**
     * Spawns the pumpkin one block from the player and interacts with an empty hand. The
     * interaction must succeed and leave a LilPumpkinMenu as the player's open container, which is
     * returned.
     */
    private LilPumpkinMenu open() {
        level = TestGame.level(1);
        TestGame.floor(level, 64, 3);
        player = TestGame.player(level, 0, 64, 0);
        pumpkin = NightsOfSorrow.LIL_PUMPKIN.get().spawn(level, new BlockPos(1, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(pumpkin, InteractionHand.MAIN_HAND));
        return assertInstanceOf(LilPumpkinMenu.class, player.containerMenu);
    }

    @Test
    void usingTheLilPumpkinOpensItsInventory() {
        LilPumpkinMenu menu = open();
        // The 36 are the player's 27 inventory slots plus 9 hotbar slots, added after the
        // pumpkin's.
        assertEquals(LilPumpkin.SLOTS + 36, menu.slots.size());
        // Menu index 0 is the first pumpkin slot and index SLOTS is the first player slot, so
        // these checks tie each side to the live container.
        assertSame(pumpkin.inventory(), menu.getSlot(0).container);
        assertSame(player.getInventory(), menu.getSlot(LilPumpkin.SLOTS).container);
        assertTrue(menu.stillValid(player));
    }

    @Test
    void shiftClickingMovesStacksInAtSixteenASlotAndBackOut() {
        LilPumpkinMenu menu = open();
        // Player index 9 is the first slot of the top inventory row, which the menu places at
        // index SLOTS, the index clicked next.
        player.getInventory().setItem(9, new ItemStack(Items.APPLE, 64));
        menu.clicked(LilPumpkin.SLOTS, 0, ClickType.QUICK_MOVE, player);
        // The 64 apples land as 16 in each of the first four pumpkin slots, 4 × 16 = 64, so slot 4
        // stays empty and the source slot is emptied.
        for (int slot = 0; slot < 4; slot++) assertEquals(16, pumpkin.inventory().getItem(slot).getCount());
        assertTrue(pumpkin.inventory().getItem(4).isEmpty());
        assertTrue(player.getInventory().getItem(9).isEmpty());

        // Index 2 is pumpkin slot 2. Moving out searches the player's slots from the end, and the
        // last menu slot is hotbar slot 8, so the 16 apples arrive there.
        menu.clicked(2, 0, ClickType.QUICK_MOVE, player);
        assertTrue(pumpkin.inventory().getItem(2).isEmpty());
        assertEquals(16, player.getInventory().getItem(8).getCount());
    }

    @Test
    void theMenuClosesWhenThePumpkinIsFarOrGone() {
        LilPumpkinMenu menu = open();
        // From the pumpkin at x 1, x 20 is about 19 blocks, a squared distance near 361 and well
        // over the limit of 64.
        player.setPos(20, 64, 0);
        assertFalse(menu.stillValid(player));
        player.setPos(0, 64, 0);
        // Back in range, the discarded pumpkin is no longer alive, and that alone makes the menu
        // invalid.
        pumpkin.discard();
        assertFalse(menu.stillValid(player));
    }

    @Test
    void aSpawnEggGetsTheGamesHandlingAndOpensNoMenu() {
        level = TestGame.level(1);
        player = TestGame.player(level, 0, 64, 0);
        pumpkin = TestGame.spawn(NightsOfSorrow.LIL_PUMPKIN, level, 1, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(NightsOfSorrow.LIL_PUMPKIN_SPAWN_EGG.get()));
        // With a spawn egg in hand, the interaction passes instead of opening the inventory.
        assertEquals(InteractionResult.PASS, player.interactOn(pumpkin, InteractionHand.MAIN_HAND));
        assertNull(player.containerMenu);
    }

    @Test
    void theBoundScreenOpensForAClientMenuAndDrawsItsPanel() {
        ClientLevel client = new ClientLevel();
        Minecraft minecraft = new Minecraft(TestGame.clientPlayer(client), 400, 300);
        // Creating through the registered menu type with id 1 builds the client-side menu and must
        // make LilPumpkinScreen the current screen.
        MenuScreens.create(NightsOfSorrow.LIL_PUMPKIN_MENU.get(), minecraft, 1,
                Component.translatable("container.nights_of_sorrow.lilpumpinv"));
        LilPumpkinScreen screen = assertInstanceOf(LilPumpkinScreen.class, minecraft.screen);
        // The client menu has the same slot count, although its pumpkin side is an empty
        // container.
        assertEquals(LilPumpkin.SLOTS + 36, screen.getMenu().slots.size());

        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        GuiGraphics.Blit panel = graphics.blits().get(0);
        assertEquals("nights_of_sorrow:textures/lilpumpinv.png", panel.texture().toString());
        // On the 400 by 300 screen the panel is centred: (400 - 176) / 2 = 112 and (300 - 166) / 2
        // = 67.
        assertEquals(112, panel.x());
        assertEquals(67, panel.y());
        assertEquals(176, panel.width());
        assertEquals(166, panel.height());
        // No text is drawn, because renderLabels is empty.
        assertTrue(graphics.texts().isEmpty());
    }
}
