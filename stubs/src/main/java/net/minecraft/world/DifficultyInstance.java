// Stand-in for Minecraft's DifficultyInstance, not the real game: normal difficulty at any place.
package net.minecraft.world;

public class DifficultyInstance {
}
