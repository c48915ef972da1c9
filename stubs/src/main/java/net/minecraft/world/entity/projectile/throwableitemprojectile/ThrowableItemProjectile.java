// Stand-in for Minecraft's ThrowableItemProjectile, not the real game.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected abstract Item getDefaultItem();

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public ItemStack getItem() {
        // When unset, each call builds a new default stack, while the game keeps one stack.
        return item == null ? new ItemStack(getDefaultItem()) : item;
    }
}
