// Stand-in for Minecraft's MutableComponent, not the real game.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String content;
    private final boolean translatable;

    MutableComponent(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(content) : content;
    }

    @Override
    public String toString() {
        // Gives the resolved text, unlike the game, whose toString shows the component's
        // structure.
        return getString();
    }
}
