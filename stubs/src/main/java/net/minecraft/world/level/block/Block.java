// Stand-in for Minecraft's Block, not the real game: a block either collides or lets entities through.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final boolean collides;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean collides) {
        this.name = name;
        this.collides = collides;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean collides() {
        return collides;
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + name + "}";
    }
}
