// Stand-in for Minecraft's GuiGraphics, not the real game: records what would be blitted and written where.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphics {
    private final TextureManager textures = new TextureManager();
    private final List<Blit> blits = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        textures.getTexture(texture);
        blits.add(new Blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    /**
     * The font and drop-shadow arguments are ignored here, and only the text string, position and
     * colour are recorded. Minecraft draws with both.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text.getString(), x, y, color));
    }

    public List<Blit> blits() {
        return blits;
    }

    public List<Text> texts() {
        return texts;
    }

    public record Blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                       int textureWidth, int textureHeight) {
    }

    public record Text(String text, int x, int y, int color) {
    }
}
