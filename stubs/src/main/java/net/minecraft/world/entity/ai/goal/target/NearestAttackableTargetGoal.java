// Stand-in for Minecraft's NearestAttackableTargetGoal, not the real game: targets the nearest living entity
// of its class within the follow range; for players, the nearest one not in creative or spectator mode.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this.mob = mob;
        this.targetType = targetType;
        // mustSee and mustReach are ignored, so walls do not hide a target, while the game checks
        // sight when they are set and searches only on random ticks.
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double range() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public boolean canUse() {
        double range = range();
        target = mob.level().getEntitiesOfClass(targetType, AABB.ofSize(mob.position(), range * 2, range * 2, range * 2)).stream()
                .filter(candidate -> candidate.isAlive() && !candidate.isSpectator() && !candidate.hasInfiniteMaterials()
                        && candidate.distanceToSqr(mob) <= range * range)
                .min(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(mob))).orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = mob.getTarget();
        return current != null && current.isAlive() && !current.isSpectator() && current.distanceToSqr(mob) <= range() * range();
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
