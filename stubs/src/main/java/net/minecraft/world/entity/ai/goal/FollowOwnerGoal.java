// Stand-in for Minecraft's FollowOwnerGoal, not the real game: walks to an owner farther than the start
// distance until within the stop distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity candidate = tamable.getOwner();
        if (candidate == null || candidate.isSpectator() || tamable.distanceToSqr(candidate) < startDistance * startDistance) {
            return false;
        }
        owner = candidate;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return owner.isAlive() && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
    }

    @Override
    public void stop() {
        owner = null;
        tamable.getNavigation().stop();
    }

    @Override
    public void tick() {
        // The pet only walks here, while the game teleports it to an owner left too far behind.
        tamable.getNavigation().moveTo(owner.getX(), owner.getY(), owner.getZ(), speedModifier);
    }
}
