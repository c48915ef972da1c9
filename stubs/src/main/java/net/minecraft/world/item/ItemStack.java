// Stand-in for Minecraft's ItemStack, not the real game: item, count, damage and enchantments.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** Enchantments are saved by id with their level; only those the stand-in holds can be read back. */
    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        Map<String, Integer> enchantments = new LinkedHashMap<>();
        stack.enchantments.forEach((enchantment, level) -> enchantments.put(enchantment.key().identifier().toString(), level));
        return Map.of("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), "count", stack.count,
                "damage", stack.damage, "enchantments", enchantments);
    }, encoded -> {
        Map<?, ?> map = (Map<?, ?>) encoded;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) map.get("id"))),
                ((Number) map.get("count")).intValue());
        stack.damage = ((Number) map.get("damage")).intValue();
        ((Map<?, ?>) map.get("enchantments")).forEach((id, level) -> Enchantments.byId(Identifier.parse((String) id))
                .ifPresent(enchantment -> stack.enchant(enchantment, ((Number) level).intValue())));
        return stack;
    });
    private final Item item;
    private int count;
    private int damage;
    private final Map<Holder.Reference<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public void consume(int amount, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount);
    }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        shrink(part.count);
        return part;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, newCount);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int getMaxStackSize() {
        return getItem().getDefaultMaxStackSize();
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1;
    }

    public Rarity getRarity() {
        // Ignores enchantments, while in the game an enchanted stack shows a rarer tier, with
        // common and uncommon rising to rare and rare to epic.
        return getItem().getRarity();
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return getItem().getMaxDamage();
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getMaxDamage() <= 0 || entity.hasInfiniteMaterials()) return;
        // Adds the full amount and ignores any Unbreaking on the stack, which in the game can
        // cancel points of damage.
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }

    public void enchant(Holder.Reference<Enchantment> enchantment, int level) {
        // Overwrites any level already set, while the game keeps the higher of the two.
        enchantments.put(enchantment, level);
    }

    public Map<Holder.Reference<Enchantment>, Integer> getEnchantments() {
        return enchantments;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public static boolean isSameItem(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        // Only damage and enchantments count here, while the game compares every data component,
        // such as a custom name, too.
        return isSameItem(first, second) && first.damage == second.damage && first.enchantments.equals(second.enchantments);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
