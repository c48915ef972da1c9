// Stand-in for Minecraft's ThrownItemRenderState, not the real game: the stack it draws.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class ThrownItemRenderState extends EntityRenderState {
    public ItemStack item = ItemStack.EMPTY;
}
