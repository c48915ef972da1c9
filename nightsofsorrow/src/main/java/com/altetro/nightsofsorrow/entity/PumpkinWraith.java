/*
 * Defines a flying hostile mob that moves through blocks and, on the server each tick, haunts the
 * nearest player whose position falls inside a 30-block cube centred on it. Within 20 blocks it is
 * snapped 3.8 blocks along that player's look direction, so it sits in the player's view. Every
 * 80th haunting tick it bursts into flames and spawns two PumpkinHead entities on either side of
 * itself. Between hauntings its goals dash it at its target, wander through the air and
 * melee-chase. It targets players even without line of sight, and also anything that hurts it.
 */
package com.altetro.nightsofsorrow.entity;

import com.altetro.nightsofsorrow.NightsOfSorrow;

import java.util.EnumSet;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PumpkinWraith extends Monster {

    public static final float WIDTH = 0.6F;
    public static final float HEIGHT = 1.8F;

    public static final double MAX_HEALTH = 30;
    public static final double ATTACK_DAMAGE = 3;
    public static final double SPEED = 0.3;

    /**
     * Squared distance, so ChargeGoal keeps re-aiming only while the target is within 4 blocks.
     */
    public static final double CHARGE_RANGE_SQR = 16;
    public static final double CHASE_SPEED = 1.2;
    public static final double WANDER_SPEED = 0.8;
    public static final int WANDER_INTERVAL = 20;
    public static final float WANDER_RANGE = 16;

    /**
     * Full edge length of the cube built by AABB.ofSize, so a player must be within 15 blocks on
     * every axis to be haunted.
     */
    public static final double HAUNT_BOX = 30;
    public static final double HAUNT_RANGE = 20;
    public static final double HAUNT_DISTANCE = 3.8;

    /**
     * Counted in haunting ticks, not world ticks: ticks with no player in the cube do not advance
     * the count.
     */
    public static final int VOLLEY_INTERVAL = 80;
    public static final double HEAD_OFFSET = 3;

    public static final int VOLLEY_PARTICLES = 20;
    public static final double VOLLEY_SPREAD = 0.1;
    public static final double VOLLEY_PARTICLE_SPEED = 0.3;

    public PumpkinWraith(EntityType<? extends PumpkinWraith> type, Level level) {
        super(type, level);
        // Zero experience is dropped on death, and noPhysics makes movement skip block collision,
        // so the mob drifts through walls.
        this.xpReward = 0;
        this.noPhysics = true;
        // Turns at most 10 degrees per tick and hovers in place when it has no destination.
        this.moveControl = new FlyingMoveControl(this, 10, true);
    }

    /**
     * Flying speed is set to the same value as ground speed because the flying move control reads
     * the flying attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE)
                .add(Attributes.MOVEMENT_SPEED, SPEED)
                .add(Attributes.FLYING_SPEED, SPEED);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // ChargeGoal holds the MOVE flag at top priority, so while it runs, wandering and the
        // melee chase, which also move the mob, cannot start.
        goalSelector.addGoal(1, new ChargeGoal());
        // With an interval of 20, a new wander starts on average about once every 20 ticks; each
        // axis is offset by up to 16 blocks, e.g. a roll of 0.75 gives (1.5 - 1) * 16 = +8.
        goalSelector.addGoal(2, new RandomStrollGoal(this, WANDER_SPEED, WANDER_INTERVAL) {
            // Picks a random point in a cube around the mob, vertical axis included.
            @Override
            protected Vec3 getPosition() {
                return new Vec3(mob.getX() + (mob.getRandom().nextFloat() * 2 - 1) * WANDER_RANGE,
                        mob.getY() + (mob.getRandom().nextFloat() * 2 - 1) * WANDER_RANGE,
                        mob.getZ() + (mob.getRandom().nextFloat() * 2 - 1) * WANDER_RANGE);
            }
        });
        goalSelector.addGoal(3, new MeleeAttackGoal(this, CHASE_SPEED, false));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        // Both flags are false, so players are picked as targets without needing to be seen or
        // reachable.
        targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        targetSelector.addGoal(6, new HurtByTargetGoal(this));
    }

    @Override
    public boolean isNoGravity() {
        return true;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Left empty with pushEntities so the mob never shoves what it overlaps, matching isPushable
     * returning false.
     */
    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    protected void pushEntities() {
    }

    @Override
    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.VEX_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.VEX_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.VEX_DEATH;
    }

    /**
     * Incremented only on ticks when a player is inside the haunt cube; its value modulo
     * VOLLEY_INTERVAL times the volleys.
     */
    private int hauntTicks;

    @Override
    public void tick() {
        super.tick();
        // Haunting runs only on the server; clients just receive the resulting positions,
        // particles and spawns.
        if (level() instanceof ServerLevel level) {
            haunt(level);
        }
    }

    private void haunt(ServerLevel level) {
        // A distance of -1 means no range limit; the cube test below does the range check.
        Player target = level.getNearestPlayer(this, -1);
        // Example: with the wraith at x = 0, a player at x = 14 is inside the cube and one at x =
        // 16 is not.
        if (target == null || !AABB.ofSize(position(), HAUNT_BOX, HAUNT_BOX, HAUNT_BOX).contains(target.position())) {
            return;
        }

        // Teleports into the player's line of sight.
        if (distanceTo(target) <= HAUNT_RANGE) {
            // The look vector has length 1, so a player looking straight north puts the wraith 3.8
            // blocks north at the player's foot height; running after super.tick, this overrides
            // any goal movement made this tick.
            Vec3 spot = target.position().add(target.getLookAngle().scale(HAUNT_DISTANCE));
            setPos(spot.x, spot.y, spot.z);
        }

        // Pre-increment means the first volley fires on the 80th counted tick, not the first.
        if (++hauntTicks % VOLLEY_INTERVAL != 0) {
            return;
        }

        level.sendParticles(ParticleTypes.FLAME, getX(), getY() + 1, getZ(),
                VOLLEY_PARTICLES, VOLLEY_SPREAD, VOLLEY_SPREAD, VOLLEY_SPREAD, VOLLEY_PARTICLE_SPEED);
        level.playSound(null, getX(), getY() + 1, getZ(), SoundEvents.VEX_CHARGE,
                SoundSource.NEUTRAL, 1, 1);

        // Spawns one head on each side, across the facing direction.
        Direction facing = getDirection();
        // getDirection gives the horizontal facing; facing east gives dx = 0, dz = 3, so the heads
        // land at z + 3 and z - 3.
        boolean sideways = facing == Direction.NORTH || facing == Direction.SOUTH;
        double dx = sideways ? HEAD_OFFSET : 0;
        double dz = sideways ? 0 : HEAD_OFFSET;
        throwHead(level, dx, dz);
        throwHead(level, -dx, -dz);
    }

    /**
     * Spawns one PumpkinHead one block above the wraith at the given horizontal offset with a
     * random yaw; if the type yields no entity, nothing is spawned.
     */
    private void throwHead(ServerLevel level, double dx, double dz) {
        PumpkinHead head = NightsOfSorrow.PUMPKIN_HEAD.get().create(level, EntitySpawnReason.MOB_SUMMONED);
        if (head == null) {
            return;
        }

        head.setPos(getX() + dx, getY() + 1, getZ() + dz);
        head.setYRot(level.getRandom().nextFloat() * 360);
        level.addFreshEntity(head);
    }

    /**
     * Lunges straight at the target's eyes using the move control, not path navigation.
     */
    private class ChargeGoal extends Goal {

        ChargeGoal() {
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Starts only when the move control has no pending destination, so it waits until any
            // earlier movement has finished.
            return getTarget() != null && !getMoveControl().hasWanted();
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = getTarget();
            // Ends once the destination is reached and cleared, or when the target is lost or
            // dead.
            return getMoveControl().hasWanted() && target != null && target.isAlive();
        }

        @Override
        public void start() {
            Vec3 eyes = getTarget().getEyePosition();
            moveControl.setWantedPosition(eyes.x, eyes.y, eyes.z, 1);
        }

        @Override
        public void tick() {
            LivingEntity target = getTarget();
            if (target == null) {
                return;
            }

            if (getBoundingBox().intersects(target.getBoundingBox())) {
                // Strikes on every tick the boxes overlap; goals tick only on the server, so the
                // cast holds.
                doHurtTarget((ServerLevel) level(), target);
            } else if (distanceToSqr(target) < CHARGE_RANGE_SQR) {
                Vec3 eyes = target.getEyePosition();
                moveControl.setWantedPosition(eyes.x, eyes.y, eyes.z, 1);
            }
        }
    }
}
