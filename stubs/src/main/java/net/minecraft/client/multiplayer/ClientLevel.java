// Stand-in for Minecraft's ClientLevel, not the real game: a level whose side is the client.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    @Override
    public List<Player> players() {
        return getAllEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }
}
