// Stand-in for Minecraft's Items, not the real game: the vanilla items the mod and its tests name.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item STICK = register("stick", Item::new);
    /**
     * These apples carry no food, consumable or rarity, so they cannot be eaten and stay common,
     * unlike the game's.
     */
    public static final Item APPLE = register("apple", Item::new);
    public static final Item GOLDEN_APPLE = register("golden_apple", Item::new);
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Item::new);
    public static final Item SUGAR = register("sugar", Item::new);
    public static final Item PUMPKIN_SEEDS = register("pumpkin_seeds", Item::new);
    public static final Item SHIELD = register("shield", properties -> new ShieldItem(properties.durability(336)));

    private Items() {
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
