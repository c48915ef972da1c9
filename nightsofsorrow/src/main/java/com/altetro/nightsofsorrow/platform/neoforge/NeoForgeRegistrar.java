/*
 * Implements the mod's Registrar for NeoForge by keeping one DeferredRegister per target registry,
 * created the first time an entry is requested for that registry. Entries are only queued by
 * register(registry, name, factory); register(IEventBus) must then attach the queued registers to
 * the mod bus.
 */
package com.altetro.nightsofsorrow.platform.neoforge;

import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
    /**
     * Keyed by registry key; LinkedHashMap keeps registries in first-use order, so they are
     * attached to the bus in that order.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <R, T extends R> Supplier<T> register(
            final ResourceKey<? extends Registry<R>> registry, final String name, final Function<ResourceKey<R>, T> factory
    ) {
        // The unchecked cast holds because each map entry was created by DeferredRegister.create
        // for that same registry key.
        DeferredRegister<R> register = (DeferredRegister<R>)registers.computeIfAbsent(
                registry, r -> DeferredRegister.create(registry, NightsOfSorrowMod.MOD_ID)
        );
        var key = ResourceKey.create(registry, NightsOfSorrowMod.id(name));
        // The factory is deferred: it runs only when NeoForge fills the registry, and it receives
        // the full mod-namespaced key built above for the same name.
        return register.register(name, () -> factory.apply(key));
    }

    /**
     * Only registers already in the map are attached, so every registry entry must be requested
     * before this call.
     */
    public void register(final IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
