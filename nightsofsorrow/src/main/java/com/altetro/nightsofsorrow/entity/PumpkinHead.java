/*
 * Implements a short-lived flying pumpkin that dashes at the nearest player and bursts on contact.
 * Each server tick it picks the nearest player within its seek box, locks a direction toward that
 * player on the first tick, and keeps flying along it. Touching a non-spectator player plays a
 * blast, spawns flame particles, removes the head and then either wears the player's raised shield
 * or deals magic damage. It also bursts on any tick when no PumpkinWraith is nearby or when no
 * player is in range, and the locked direction survives saving so a reloaded head keeps its
 * course.
 */
package com.altetro.nightsofsorrow.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PumpkinHead extends Monster {
    public static final float WIDTH = 0.6f;
    public static final float HEIGHT = 0.5f;
    public static final double MAX_HEALTH = 5.0;
    public static final double SPEED = 0.3;
    public static final double SEEK_BOX = 100.0;
    /**
     * Full width of the wraith check box, so a wraith must be within 12.5 blocks on each axis.
     */
    public static final double WRAITH_BOX = 25.0;
    public static final double AIM_HEIGHT = 0.5;
    public static final double FLIGHT_SPEED = 0.05;
    public static final float BLAST_VOLUME = 0.75f;
    public static final int BLAST_PARTICLES = 30;
    public static final double BLAST_SPREAD = 0.1;
    public static final double BLAST_PARTICLE_SPEED = 0.3;
    public static final float DAMAGE = 2.0f;
    public static final int SHIELD_WEAR = 2;
    public static final String TARGET_KEY = "Target";

    /**
     * An offset from the head to the player's aim point, not a world position; null until first
     * aimed or when the save held none.
     */
    private Vec3 target;

    public PumpkinHead(final EntityType<? extends PumpkinHead> type, final Level level) {
        super(type, level);
        this.xpReward = 0;
        // Together with no gravity, lets it move straight through blocks without collision.
        this.noPhysics = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, SPEED);
    }

    @Override
    public boolean isNoGravity() {
        return true;
    }

    @Override
    public boolean causeFallDamage(final double fallDistance, final float damageMultiplier, final DamageSource source) {
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        // Flight runs only on the server.
        if (level() instanceof ServerLevel level) {
            fly(level);
        }
    }

    private void fly(final ServerLevel level) {
        Player player = nearestPlayer(level);
        // No player within the seek box: the head is removed with no burst.
        if (player == null) {
            this.discard();
            return;
        }
        // Aimed only once; the player moving afterwards does not change its course, and it keeps
        // flying past the aim point.
        if (this.target == null) {
            this.target = new Vec3(player.getX() - getX(),
                    player.getY() + AIM_HEIGHT - getY(),
                    player.getZ() - getZ());
        }
        // Speed is 5% of the locked offset per tick, so it always covers that offset in 20 ticks:
        // a player 20 blocks east gives 1 block per tick.
        setDeltaMovement(this.target.scale(FLIGHT_SPEED));
        // The first overlapping non-spectator player is struck and the return skips the wraith
        // check, since the head is already gone.
        for (Player hit : level.getEntitiesOfClass(Player.class, getBoundingBox())) {
            if (!hit.isSpectator()) {
                strike(level, hit);
                return;
            }
        }
        // Without a wraith nearby the head bursts on that tick.
        boolean wraithNear = !level.getEntitiesOfClass(PumpkinWraith.class,
                AABB.ofSize(position(), WRAITH_BOX, WRAITH_BOX, WRAITH_BOX)).isEmpty();
        if (!wraithNear) {
            burst(level);
        }
    }

    private Player nearestPlayer(final ServerLevel level) {
        AABB box = AABB.ofSize(position(), SEEK_BOX, SEEK_BOX, SEEK_BOX);
        Player nearest = null;
        // Squared distances are compared and the first player found wins ties; spectators are not
        // filtered here.
        for (Player player : level.players()) {
            if (box.contains(player.position()) &&
                    (nearest == null || distanceToSqr(player) < distanceToSqr(nearest))) {
                nearest = player;
            }
        }
        return nearest;
    }

    private void burst(final ServerLevel level) {
        level.sendParticles(ParticleTypes.FLAME, getX(), getY(), getZ(),
                BLAST_PARTICLES, BLAST_SPREAD, BLAST_SPREAD, BLAST_SPREAD, BLAST_PARTICLE_SPEED);
        // Removes the head; callers must not expect it to act further on this tick.
        this.discard();
    }

    private void strike(final ServerLevel level, final Player player) {
        level.playSound(null, getX(), getY(), getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.NEUTRAL, BLAST_VOLUME, 1.0F);
        burst(level);
        // A raised shield absorbs the hit completely: the item in use loses 2 durability in the
        // slot of the hand holding it, and the player takes no damage.
        if (player.isBlocking()) {
            InteractionHand hand = player.getUsedItemHand();
            ItemStack shield = player.getUseItem();
            shield.hurtAndBreak(SHIELD_WEAR,  player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        } else {
            player.hurtServer(level, damageSources().magic(), DAMAGE);
        }
    }

    @Override
    protected void addAdditionalSaveData(final ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Nothing is written until the head has aimed, and loading a save without the key leaves
        // it null so it re-aims on the next tick.
        if (this.target != null) {
            output.store(TARGET_KEY, Vec3.CODEC, this.target);
        }
    }

    @Override
    protected void readAdditionalSaveData(final ValueInput input) {
        super.readAdditionalSaveData(input);
        this.target = input.read(TARGET_KEY, Vec3.CODEC).orElse(null);
    }
}
