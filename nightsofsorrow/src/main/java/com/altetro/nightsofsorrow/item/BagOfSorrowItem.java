/*
 * Defines a single-use loot bag: using it plays a sound, consumes one from the stack and, on the
 * server, emits witch particles and rolls loot twice. In each roll every listed item gets its own
 * independent chance and is dropped at the player through NightsOfSorrow.drop. The tooltip appends
 * two translated lines after the default ones.
 */
package com.altetro.nightsofsorrow.item;

import com.altetro.nightsofsorrow.NightsOfSorrow;

import java.util.function.Consumer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class BagOfSorrowItem extends Item {

    public static final int TOOLTIP_LINES = 2;
    public static final int ROLLS = 2;
    public static final int PARTICLES = 100;
    public static final double PARTICLE_SPREAD = 0.5;
    public static final double PARTICLE_SPEED = 0.1;

    public BagOfSorrowItem(Properties properties) {
        super(properties);
    }

    /**
     * Sound and stack shrink run on both sides; only the server rolls loot, so items are created
     * once.
     */
    private static void open(Level level, Player player, ItemStack stack) {
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, SoundSource.NEUTRAL, 1, 1);
        stack.shrink(1);

        if (level instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.WITCH, player.getX(), player.getY(), player.getZ(),
                    PARTICLES, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPEED);
            // Each roll gives every loot entry its own independent chance.
            for (int roll = 0; roll < ROLLS; roll++) {
                // The chances sum to 1.51 per roll, about 3 items expected per bag, anywhere from
                // zero to sixteen.
                drop(server, player, NightsOfSorrow.CHEST_CANDY.get(), 0.05);
                drop(server, player, NightsOfSorrow.OBSIDIAN_CANDY.get(), 0.2);
                drop(server, player, Items.STICK, 0.2);
                drop(server, player, Items.APPLE, 0.15);
                drop(server, player, Items.GOLDEN_APPLE, 0.1);
                drop(server, player, Items.ENCHANTED_GOLDEN_APPLE, 0.01);
                drop(server, player, Items.SUGAR, 0.5);
                drop(server, player, Items.PUMPKIN_SEEDS, 0.3);
            }
        }
    }

    private static void drop(ServerLevel level, Player player, ItemLike item, double chance) {
        // nextDouble is in [0, 1), so a chance of 0.5 succeeds half the time and 0.01 one time in
        // a hundred.
        if (level.getRandom().nextDouble() < chance) {
            NightsOfSorrow.drop(level, player.position(), new ItemStack(item));
        }
    }

    /**
     * Always succeeds and consumes the bag; there is no cooldown or condition.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        open(level, player, player.getItemInHand(hand));
        return InteractionResult.SUCCESS;
    }

    private void describe(Consumer<Component> tooltip) {
        for (int line = 1; line <= TOOLTIP_LINES; line++) {
            // Keys take the form of the description id plus ".tooltip.1" and ".tooltip.2", which
            // must exist in the language files.
            tooltip.accept(Component.translatable(getDescriptionId() + ".tooltip." + line));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        describe(tooltip);
    }
}
