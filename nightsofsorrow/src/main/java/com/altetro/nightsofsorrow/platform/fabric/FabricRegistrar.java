/*
 * Implements the mod's Registrar for Fabric by writing each entry straight into vanilla's built-in
 * registries at the moment it is called.
 */
package com.altetro.nightsofsorrow.platform.fabric;

import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.Registrar;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class FabricRegistrar implements Registrar {

    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // The factory receives the final key, so the object it builds can know its own id.
        ResourceKey<R> key = ResourceKey.create(registry, NightsOfSorrowMod.id(name));
        @SuppressWarnings("unchecked")
        Registry<R> target = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registry.identifier());
        T value = Registry.register(target, key, factory.apply(key));
        // Registration already happened above, so the supplier only hands back the captured
        // instance.
        return () -> value;
    }
}
