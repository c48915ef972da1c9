// Stand-in for Minecraft's ContainerHelper, not the real game: the non-empty stacks saved under "Items" with
// their slots.
package net.minecraft.world;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    /**
     * Each entry is a slot-and-stack pair here, while the game writes each stack as a record with
     * a Slot byte.
     */
    private static final Codec<Map<Integer, ItemStack>> SLOTS = Codec.of(stacks -> {
        List<Object> list = new ArrayList<>();
        stacks.forEach((slot, stack) -> list.add(List.of(slot, ItemStack.CODEC.encode(stack))));
        return list;
    }, encoded -> {
        Map<Integer, ItemStack> stacks = new LinkedHashMap<>();
        for (Object entry : (List<?>) encoded) {
            List<?> pair = (List<?>) entry;
            stacks.put(((Number) pair.get(0)).intValue(), ItemStack.CODEC.decode(pair.get(1)));
        }
        return stacks;
    });

    private ContainerHelper() {
    }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        Map<Integer, ItemStack> stacks = new LinkedHashMap<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty()) stacks.put(slot, items.get(slot));
        }
        output.store("Items", SLOTS, stacks);
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items", SLOTS).orElse(Map.of()).forEach((slot, stack) -> {
            if (slot >= 0 && slot < items.size()) items.set(slot, stack);
        });
    }
}
