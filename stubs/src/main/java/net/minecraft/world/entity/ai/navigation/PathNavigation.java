// Stand-in for Minecraft's PathNavigation, not the real game: no path is searched; the mob's move control is
// aimed straight at the destination until the mob is within a block of it.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 destination;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean isDone() {
        return destination == null;
    }

    public void stop() {
        destination = null;
    }

    public void tick() {
        if (destination == null) return;
        if (mob.position().distanceToSqr(destination) < 1.0) {
            destination = null;
        } else {
            mob.getMoveControl().setWantedPosition(destination.x, destination.y, destination.z, speedModifier);
        }
    }
}
