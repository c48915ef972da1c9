// Stand-in for Minecraft's EnchantmentEffectComponents, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.Unit;

public final class EnchantmentEffectComponents {
    public static final DataComponentType<Unit> PREVENT_EQUIPMENT_DROP = new DataComponentType<>("prevent_equipment_drop");

    private EnchantmentEffectComponents() {
    }
}
