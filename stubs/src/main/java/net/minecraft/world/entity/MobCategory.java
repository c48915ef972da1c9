// Stand-in for Minecraft's MobCategory, not the real game.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
