// Stand-in for Minecraft's EnchantmentHelper, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        return stack.getEnchantments().keySet().stream().anyMatch(enchantment -> enchantment.value().effects().contains(effect));
    }
}
