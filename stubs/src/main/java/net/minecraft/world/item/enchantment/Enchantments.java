// Stand-in for Minecraft's Enchantments, not the real game: the game reads these from its data packs, which
// are not rebuilt, so the one needed stands here as a holder.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    public static final Holder.Reference<Enchantment> VANISHING_CURSE = new Holder.Reference<>(
            ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("vanishing_curse")),
            new Enchantment(Set.of(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)));

    private static final List<Holder.Reference<Enchantment>> ALL = List.of(VANISHING_CURSE);

    private Enchantments() {
    }

    public static Optional<Holder.Reference<Enchantment>> byId(Identifier id) {
        return ALL.stream().filter(enchantment -> enchantment.key().identifier().equals(id)).findFirst();
    }
}
