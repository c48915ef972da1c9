// Stand-in for Minecraft's ThrowableProjectile, not the real game: each tick it moves along its motion to the
// first entity or non-air block on the way, hits it there, then slows and falls by its gravity.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    private static final double STEP = 0.05;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        HitResult hit = blockHit(from, to);
        if (hit != null) to = hit.getLocation();
        HitResult entityHit = entityHit(from, to);
        if (entityHit != null) hit = entityHit;
        setPos(hit == null ? to : hit.getLocation());
        if (hit != null) onHit(hit);
        // Slows by 0.99 even in water, where the game slows throwables by 0.8.
        Vec3 motion = getDeltaMovement().scale(0.99);
        setDeltaMovement(motion.x, motion.y - getGravity(), motion.z);
    }

    private BlockHitResult blockHit(Vec3 from, Vec3 to) {
        double length = to.subtract(from).length();
        for (double travelled = 0; travelled <= length; travelled += STEP) {
            Vec3 point = length == 0 ? from : from.add(to.subtract(from).scale(travelled / length));
            BlockPos pos = BlockPos.containing(point);
            // Any non-air block at a sample point counts as a hit, even one without collision such
            // as grass, while the game clips against collision shapes.
            if (!level().getBlockState(pos).isAir()) return new BlockHitResult(point, pos);
        }
        return null;
    }

    private EntityHitResult entityHit(Vec3 from, Vec3 to) {
        EntityHitResult nearest = null;
        for (Entity target : level().getEntities(this, getBoundingBox().expandTowards(to.subtract(from)).inflate(1))) {
            if (!canHitEntity(target)) continue;
            Optional<Vec3> point = target.getBoundingBox().inflate(0.3).clip(from, to);
            if (point.isPresent() && (nearest == null || from.distanceToSqr(point.get()) < from.distanceToSqr(nearest.getLocation()))) {
                nearest = new EntityHitResult(target, point.get());
            }
        }
        return nearest;
    }
}
