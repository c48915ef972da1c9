/*
 * Defines an edible candy that can be eaten even at full hunger and, once eating completes on the
 * server, runs an effect supplied at construction on the eater.
 */
package com.altetro.nightsofsorrow.item;

import com.altetro.nightsofsorrow.NightsOfSorrow;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;

public class CandyItem extends Item {

    /**
     * Runs once per finished eat, server side only.
     */
    private final Consumer<LivingEntity> effect;

    public CandyItem(Properties properties, Consumer<LivingEntity> effect) {
        super(properties);
        this.effect = effect;
    }

    public static CandyItem create(Properties properties, Consumer<LivingEntity> effect) {
        // alwaysEdible lets the candy be eaten at full hunger; nutrition and saturation come from
        // shared NightsOfSorrow constants.
        FoodProperties food = new FoodProperties.Builder().nutrition(NightsOfSorrow.CANDY_NUTRITION).saturationModifier(NightsOfSorrow.CANDY_SATURATION).alwaysEdible().build();

        // Eating takes 0.8 seconds.
        return new CandyItem(properties.food(food, Consumables.defaultFood().consumeSeconds(0.8F).build()), effect);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The parent call applies the food and shrinks the stack first, so the effect sees the
        // already-fed entity.
        ItemStack result = super.finishUsingItem(stack, level, entity);

        // Server only, so the effect is not applied a second time on the client.
        if (!level.isClientSide()) {
            effect.accept(entity);
        }

        return result;
    }
}
