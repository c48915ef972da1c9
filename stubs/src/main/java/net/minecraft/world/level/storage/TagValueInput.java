// Stand-in for Minecraft's TagValueInput, not the real game: reads from a map instead of a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public class TagValueInput implements ValueInput {
    private final Map<?, ?> values;

    private TagValueInput(Map<?, ?> values) {
        this.values = values;
    }

    /**
     * Takes only the map in this stub, while the game's create also needs a ProblemReporter and a
     * HolderLookup.Provider.
     */
    public static ValueInput create(Map<String, Object> values) {
        return new TagValueInput(values);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable(values.get(key)).map(codec::decode);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return values.get(key) instanceof Number number ? number.intValue() : fallback;
    }

    @Override
    public Optional<String> getString(String key) {
        return values.get(key) instanceof String text ? Optional.of(text) : Optional.empty();
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return values.get(key) instanceof Map<?, ?> child ? Optional.of(new TagValueInput(child)) : Optional.empty();
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return child(key).orElseGet(() -> new TagValueInput(Map.of()));
    }
}
