// Stand-in for Minecraft's Blocks, not the real game.
package net.minecraft.world.level.block;

/**
 * Holds just five blocks, where the game defines one for every block it has.
 */
public final class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block WATER = new Block("water", false);
    public static final Block PUMPKIN = new Block("pumpkin", true);
    public static final Block CARVED_PUMPKIN = new Block("carved_pumpkin", true);

    private Blocks() {
    }
}
