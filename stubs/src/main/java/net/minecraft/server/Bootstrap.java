// Stand-in for Minecraft's Bootstrap, not the real game: loads the vanilla content into the registries.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        MobEffects.RESISTANCE.value();
        DefaultAttributes.hasSupplier(EntityType.PLAYER);
        Items.AIR.asItem();
        CreativeModeTabs.keys();
    }
}
