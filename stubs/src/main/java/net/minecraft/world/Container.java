// Stand-in for Minecraft's Container, not the real game.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    ItemStack removeItemNoUpdate(int slot);

    default int getMaxStackSize() {
        return 99;
    }

    default int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    default void setChanged() {
    }

    /**
     * Defaults to true here; the game's Container leaves stillValid to each implementation.
     */
    default boolean stillValid(Player player) {
        return true;
    }
}
