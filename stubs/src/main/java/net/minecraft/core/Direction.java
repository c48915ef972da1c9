// Stand-in for Minecraft's Direction, not the real game: the horizontal ones, from a yaw as the game reads it.
package net.minecraft.core;

public enum Direction {
    SOUTH, WEST, NORTH, EAST;

    public static Direction fromYRot(double yRot) {
        return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }
}
