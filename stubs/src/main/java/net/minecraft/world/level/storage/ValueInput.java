// Stand-in for Minecraft's ValueInput, not the real game.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);

    int getIntOr(String key, int fallback);

    Optional<String> getString(String key);

    Optional<ValueInput> child(String key);

    ValueInput childOrEmpty(String key);
}
