package com.altetro.nightsofsorrow.item;

import com.altetro.nightsofsorrow.entity.ThrownPumpkinHead;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws a burning pumpkin head along the thrower's look. Each throw uses one from the stack.
 */
public class ThrowablePumpkinHeadItem extends Item {

    public ThrowablePumpkinHeadItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server launches, so each use throws one projectile.
        if (!level.isClientSide()) {
            ThrownPumpkinHead.launch(level, player);
        }
        // Creative players keep their stack, as with the game's own thrown items.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
