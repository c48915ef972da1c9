// Stand-in for Minecraft's Attributes, not the real game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7);
    public static final Holder<Attribute> FLYING_SPEED = attribute("flying_speed", 0.4);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage", 2);
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32);

    private Attributes() {
    }

    private static Holder<Attribute> attribute(String name, double defaultValue) {
        // Unlike the game's ranged attributes, no minimum or maximum is kept.
        return Holder.direct(new Attribute("attribute.name." + name, defaultValue));
    }
}
