// Stand-in for Minecraft's ItemSupplier, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack getItem();
}
