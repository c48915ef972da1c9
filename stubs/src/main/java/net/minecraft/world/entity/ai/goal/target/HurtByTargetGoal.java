// Stand-in for Minecraft's HurtByTargetGoal, not the real game: targets whoever hurt the mob last.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
        this.mob = mob;
        // ignoreDamageFrom goes unused here, while the game skips attackers of those classes.
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        timestamp = mob.getLastHurtByMobTimestamp();
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
