// Stand-in for Minecraft's Font, not the real game: no glyphs are drawn.
package net.minecraft.client.gui;

public class Font {
}
