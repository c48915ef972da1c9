// Stand-in for Minecraft's RandomStrollGoal, not the real game: every so often walks to getPosition().
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(interval) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    /** A point up to 10 blocks away horizontally and 7 vertically. */
    protected Vec3 getPosition() {
        // Any point in the box is taken, even one inside blocks or in the air, while the game
        // picks a reachable, walkable spot.
        return mob.position().add((mob.getRandom().nextFloat() * 2 - 1) * 10, (mob.getRandom().nextFloat() * 2 - 1) * 7,
                (mob.getRandom().nextFloat() * 2 - 1) * 10);
    }
}
