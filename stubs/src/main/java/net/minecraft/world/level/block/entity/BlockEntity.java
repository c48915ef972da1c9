// Stand-in for Minecraft's BlockEntity, not the real game: no block here holds one.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
