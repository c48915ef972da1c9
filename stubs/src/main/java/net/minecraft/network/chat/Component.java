// Stand-in for Minecraft's Component, not the real game: plain and translated text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }
}
