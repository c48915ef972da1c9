// Stand-in for Minecraft's ResourceKey, not the real game: keys are interned, as in the game.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    /**
     * Holds every key strongly for the life of the class, unlike the game, which keeps its
     * interned keys with weak values.
     */
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
    private final Identifier registry;
    private final Identifier identifier;

    private ResourceKey(Identifier registry, Identifier identifier) {
        this.registry = registry;
        this.identifier = identifier;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registry.identifier + " / " + identifier,
                name -> new ResourceKey<>(registry.identifier, identifier));
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier identifier) {
        return (ResourceKey<Registry<T>>) VALUES.computeIfAbsent(ROOT + " / " + identifier,
                name -> new ResourceKey<>(ROOT, identifier));
    }

    public Identifier identifier() {
        return identifier;
    }

    public Identifier registry() {
        return registry;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + identifier + "]";
    }
}
