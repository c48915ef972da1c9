// Stand-in for Minecraft's MeleeAttackGoal, not the real game: walks at the target and hits it within reach
// once a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        // followingTargetEvenIfNotSeen is ignored, and sight is never checked, while the game
        // stops chasing an unseen target unless that flag is set.
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        ticksUntilNextAttack = 0;
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack == 0 && mob.getBoundingBox().inflate(0.8).intersects(target.getBoundingBox())) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget((ServerLevel) mob.level(), target);
        }
    }
}
