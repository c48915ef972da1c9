/*
 * Creates six items as static constants and queues each one in a list through register.
 * registerItems passes that list to Forge's item registry in declaration order when the registry
 * event fires. The two spawn eggs refer to entity types from NightsOfSorrowModEntities, so reading
 * them initialises that class first, and they get their registry names right here.
 */
package com.altetro.nightsofsorrow.init;

import com.altetro.nightsofsorrow.item.BagOfSorrowItem;
import com.altetro.nightsofsorrow.item.ChestCandyItem;
import com.altetro.nightsofsorrow.item.ObsidianCandyItem;
import com.altetro.nightsofsorrow.item.ThrowablePumpkinHeadItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NightsOfSorrowModItems {
    /**
     * Declared before the items because static fields initialise top to bottom, so moving it lower
     * would leave register adding to a null list.
     */
    private static final List<Item> REGISTRY = new ArrayList<>();
    public static final Item PUMPKIN_WRAITH = register(
            new SpawnEggItem(NightsOfSorrowModEntities.PUMPKIN_WRAITH, -6750055, -26368,
                    new Item.Properties().m_41491_(CreativeModeTab.f_40753_)).setRegistryName("pumpkin_wraith_spawn_egg"));
    public static final Item THROWABLE_PUMPKIN_HEAD = register(new ThrowablePumpkinHeadItem());
    public static final Item LIL_PUMPKIN = register(
            new SpawnEggItem(NightsOfSorrowModEntities.LIL_PUMPKIN, -26368, -13382656,
                    new Item.Properties().m_41491_(CreativeModeTab.f_40753_)).setRegistryName("lil_pumpkin_spawn_egg"));
    public static final Item OBSIDIAN_CANDY = register(new ObsidianCandyItem());
    public static final Item BAG_OF_SORROW = register(new BagOfSorrowItem());
    public static final Item CHEST_CANDY = register(new ChestCandyItem());

    /**
     * Only records the item; nothing is handed to Forge until registerItems runs.
     */
    private static Item register(Item item) {
        REGISTRY.add(item);
        return item;
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(REGISTRY.toArray(new Item[0]));
    }
}
