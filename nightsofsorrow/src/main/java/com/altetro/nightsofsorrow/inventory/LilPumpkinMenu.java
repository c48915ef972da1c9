package com.altetro.nightsofsorrow.inventory;

import com.altetro.nightsofsorrow.NightsOfSorrow;
import com.altetro.nightsofsorrow.entity.LilPumpkin;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The Lil Pumpkin's nine slots in one row above the player's inventory and hotbar, laid out for the
 * 176 by 166 panel of LilPumpkinScreen.
 */
public class LilPumpkinMenu extends AbstractContainerMenu {
    public static final int SLOT_SIZE = 18;
    public static final int LEFT = 8;
    public static final int PUMPKIN_TOP = 18;
    public static final int INVENTORY_TOP = 84;
    public static final int HOTBAR_TOP = 142;
    public static final int HOTBAR_SLOTS = 9;
    public static final int INVENTORY_ROWS = 3;
    /** The pumpkin must stay within 8 blocks of the player. */
    public static final double MAX_DISTANCE_SQR = 64;

    /** Null on the client, where the menu only mirrors the server's slots. */
    private final LilPumpkin pumpkin;

    /** Called by the menu type on the client, with an empty container of the same size. */
    public LilPumpkinMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(LilPumpkin.SLOTS), null);
    }

    /** Called by the Lil Pumpkin on the server, over its own inventory. */
    public LilPumpkinMenu(int id, Inventory inventory, LilPumpkin pumpkin) {
        this(id, inventory, pumpkin.inventory(), pumpkin);
    }

    private LilPumpkinMenu(int id, Inventory inventory, Container container, LilPumpkin pumpkin) {
        super(NightsOfSorrow.LIL_PUMPKIN_MENU.get(), id);
        this.pumpkin = pumpkin;
        for (int slot = 0; slot < LilPumpkin.SLOTS; slot++) {
            addSlot(new Slot(container, slot, LEFT + slot * SLOT_SIZE, PUMPKIN_TOP));
        }
        // Player inventory slots 9 to 35 form three rows; slots 0 to 8 are the hotbar below them.
        for (int row = 0; row < INVENTORY_ROWS; row++) {
            for (int column = 0; column < HOTBAR_SLOTS; column++) {
                addSlot(new Slot(inventory, HOTBAR_SLOTS + row * HOTBAR_SLOTS + column,
                        LEFT + column * SLOT_SIZE, INVENTORY_TOP + row * SLOT_SIZE));
            }
        }
        for (int column = 0; column < HOTBAR_SLOTS; column++) {
            addSlot(new Slot(inventory, column, LEFT + column * SLOT_SIZE, HOTBAR_TOP));
        }
    }

    /**
     * Moves the clicked stack from the pumpkin to the player's slots, last first, or from the
     * player's slots into the pumpkin. Returns a copy of the stack as it was, or EMPTY when
     * nothing moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved = index < LilPumpkin.SLOTS
                ? moveItemStackTo(stack, LilPumpkin.SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, LilPumpkin.SLOTS, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return pumpkin == null || pumpkin.isAlive() && player.distanceToSqr(pumpkin) <= MAX_DISTANCE_SQR;
    }
}
