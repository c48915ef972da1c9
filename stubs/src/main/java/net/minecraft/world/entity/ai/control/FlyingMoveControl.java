// Stand-in for Minecraft's FlyingMoveControl, not the real game: flies toward the wanted position in three
// dimensions.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }

    @Override
    protected boolean flies() {
        return true;
    }
}
