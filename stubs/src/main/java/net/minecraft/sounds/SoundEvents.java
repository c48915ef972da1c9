// Stand-in for Minecraft's SoundEvents, not the real game: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent UI_CARTOGRAPHY_TABLE_TAKE_RESULT = sound("ui.cartography_table.take_result");
    public static final SoundEvent VEX_AMBIENT = sound("entity.vex.ambient");
    public static final SoundEvent VEX_HURT = sound("entity.vex.hurt");
    public static final SoundEvent VEX_DEATH = sound("entity.vex.death");
    public static final SoundEvent VEX_CHARGE = sound("entity.vex.charge");
    /**
     * A direct holder with no registry key, so is(key) gives false; in the game this sound is a
     * registered reference.
     */
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(sound("entity.generic.explode"));
    public static final SoundEvent WOODEN_PRESSURE_PLATE_CLICK_ON = sound("block.wooden_pressure_plate.click_on");
    public static final SoundEvent WOOD_HIT = sound("block.wood.hit");
    public static final SoundEvent WOOD_BREAK = sound("block.wood.break");

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
