// Stand-in for Minecraft's Attribute, not the real game.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue) {
}
