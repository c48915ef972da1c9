// Stand-in for Minecraft's TagValueOutput, not the real game: writes into a map instead of a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class TagValueOutput implements ValueOutput {
    private final Map<String, Object> values;

    private TagValueOutput(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Takes no arguments in this stub, while the game's createWithoutContext needs a
     * ProblemReporter.
     */
    public static TagValueOutput createWithoutContext() {
        return new TagValueOutput(new LinkedHashMap<>());
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        values.put(key, codec.encode(value));
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public ValueOutput child(String key) {
        Map<String, Object> child = new LinkedHashMap<>();
        values.put(key, child);
        return new TagValueOutput(child);
    }

    public Map<String, Object> buildResult() {
        return values;
    }
}
