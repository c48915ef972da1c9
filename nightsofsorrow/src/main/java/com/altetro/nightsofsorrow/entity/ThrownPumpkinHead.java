/*
 * Defines a burning thrown projectile launched from an entity's eyes along its gaze, flying under
 * light gravity. On hitting an entity it sets it alight, deals damage that grows with impact
 * speed, pushes it horizontally and explodes. On hitting a block it only explodes. Every hit ends
 * with an explosion that leaves blocks intact and removes the projectile, and the hit handling
 * runs only on the server.
 */
package com.altetro.nightsofsorrow.entity;

import com.altetro.nightsofsorrow.NightsOfSorrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownPumpkinHead extends ThrowableItemProjectile {

    public static final float SIZE = 0.5F;
    /**
     * Launch velocity in blocks per tick; shoot scales the unit look direction by this.
     */
    public static final float SPEED = 2;
    public static final double DAMAGE = 5;
    public static final double GRAVITY = 0.05;

    public static final int FLIGHT_FIRE_SECONDS = 100;
    public static final int TARGET_FIRE_SECONDS = 5;
    public static final double KNOCKBACK = 0.6;
    public static final double KNOCKBACK_LIFT = 0.1;
    public static final float BLAST_POWER = 1.2F;

    /**
     * The projectile starts this far below the thrower's eyes.
     */
    public static final double LAUNCH_DROP = 0.1;

    public ThrownPumpkinHead(EntityType<? extends ThrownPumpkinHead> type, Level level) {
        super(type, level);
    }

    public static void launch(Level level, LivingEntity thrower) {
        ThrownPumpkinHead projectile = new ThrownPumpkinHead(NightsOfSorrow.THROWN_PUMPKIN_HEAD.get(), level);
        Vec3 look = thrower.getLookAngle();

        projectile.setOwner(thrower);
        projectile.setPos(thrower.getX(), thrower.getEyeY() - LAUNCH_DROP, thrower.getZ());
        // Zero inaccuracy, so it flies exactly along the look vector.
        projectile.shoot(look.x, look.y, look.z, SPEED, 0);

        // Sets the projectile itself burning for its flight.
        ignite(projectile, FLIGHT_FIRE_SECONDS);
        level.addFreshEntity(projectile);
    }

    private static void ignite(Entity entity, int seconds) {
        entity.igniteForSeconds(seconds);
    }

    @Override
    protected Item getDefaultItem() {
        return NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get();
    }

    @Override
    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (level().isClientSide()) {
            return;
        }

        Entity target = result.getEntity();
        Vec3 motion = getDeltaMovement();
        // Damage scales with impact speed, plus a random bonus.
        int damage = Mth.ceil(Mth.clamp(motion.length() * DAMAGE, 0, Integer.MAX_VALUE));
        damage += random.nextInt(damage / 2 + 2);
        // With no owner, the projectile itself is credited as the attacker.
        DamageSource source = damageSources().thrown(this, getOwner() == null ? this : getOwner());

        // Fire is applied before the damage and even when the hurt is rejected.
        ignite(target, TARGET_FIRE_SECONDS);
        boolean hit = target.hurtServer((ServerLevel) level(), source, damage);
        // Only the horizontal part of the motion is kept; a purely vertical hit normalizes to a
        // zero vector, and the length check below skips the push.
        Vec3 push = motion.multiply(1, 0, 1).normalize().scale(KNOCKBACK);

        if (hit && target instanceof LivingEntity living && push.lengthSqr() > 0) {
            living.push(push.x, KNOCKBACK_LIFT, push.z);
        }

        // Discarding after the explosion keeps the projectile from hitting again.
        blast();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!level().isClientSide()) {
            blast();
        }
    }

    private void blast() {
        // No source entity, and ExplosionInteraction.NONE means blocks are not destroyed.
        level().explode(null, getX(), getY(), getZ(), BLAST_POWER, Level.ExplosionInteraction.NONE);
        discard();
    }
}
