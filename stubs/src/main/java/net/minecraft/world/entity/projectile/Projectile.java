// Stand-in for Minecraft's Projectile, not the real game: an owner, a shot along a direction, and hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    /** Sets the motion along the normalised direction at the given speed, spread by the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Spread here is only positive, up to 0.0172275 times the inaccuracy on each axis, while
        // the game spreads both ways.
        Vec3 direction = new Vec3(x, y, z).normalize().add(
                random.nextDouble() * 0.0172275 * inaccuracy, random.nextDouble() * 0.0172275 * inaccuracy,
                random.nextDouble() * 0.0172275 * inaccuracy);
        setDeltaMovement(direction.scale(velocity));
    }

    protected boolean canHitEntity(Entity target) {
        // This stub never hits the owner, while the game can once the projectile has left it.
        return target.isPickable() && !target.isSpectator() && target != owner;
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }
}
