// Stand-in for Minecraft's client, not the real game: the local player and the screen shown, in a window of
// a fixed GUI size. No window is opened.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    public Player player;
    public Screen screen;
    private final int guiWidth;
    private final int guiHeight;

    public Minecraft(Player player, int guiWidth, int guiHeight) {
        this.player = player;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.init(guiWidth, guiHeight);
    }
}
