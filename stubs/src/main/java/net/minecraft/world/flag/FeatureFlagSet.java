// Stand-in for Minecraft's FeatureFlagSet, not the real game.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
