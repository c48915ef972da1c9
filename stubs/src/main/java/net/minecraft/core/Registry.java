// Stand-in for Minecraft's Registry, not the real game.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    T getValue(ResourceKey<T> key);

    T getValue(Identifier id);

    Identifier getKey(T value);

    Holder<T> wrapAsHolder(T value);

    Set<Identifier> keySet();

    /**
     * Registering sits on Registry itself here; in the game only WritableRegistry has it.
     */
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return registry.register(key, value);
    }
}
