// Stand-in for Minecraft's Consumable, not the real game: eating takes its time, feeds a player, uses one.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds) {
    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0F);
    }

    /**
     * Only feeds the player and uses one item, while the game also plays the sound and applies the
     * consume effects.
     */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        FoodProperties food = stack.getItem().getFood();
        if (food != null && entity instanceof Player player) {
            player.getFoodData().eat(food);
        }
        stack.consume(1, entity);
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;

        public Builder consumeSeconds(float seconds) {
            this.consumeSeconds = seconds;
            return this;
        }

        public Consumable build() {
            return new Consumable(consumeSeconds);
        }
    }
}
