// Stand-in for Minecraft's MoveControl, not the real game: walks the mob toward its wanted position, turning
// to face it, until it gets there.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean hasWanted() {
        return hasWanted;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    public double getWantedX() {
        return wantedX;
    }

    public double getWantedY() {
        return wantedY;
    }

    public double getWantedZ() {
        return wantedZ;
    }

    public void tick() {
        if (!hasWanted) return;
        Vec3 offset = new Vec3(wantedX - mob.getX(), flies() ? wantedY - mob.getY() : 0, wantedZ - mob.getZ());
        double speed = speedModifier * mob.getAttributeValue(flies() ? Attributes.FLYING_SPEED : Attributes.MOVEMENT_SPEED);
        if (offset.length() <= speed) {
            hasWanted = false;
            Vec3 motion = mob.getDeltaMovement();
            mob.setDeltaMovement(offset.x, flies() ? offset.y : motion.y, offset.z);
            return;
        }
        Vec3 step = offset.normalize().scale(speed);
        mob.setDeltaMovement(step.x, flies() ? step.y : mob.getDeltaMovement().y, step.z);
        // The yaw snaps straight to the heading, while the game's move control turns at most 90
        // degrees a tick and drives the mob through its speed and forward input rather than by
        // setting its motion.
        mob.setYRot((float) Math.toDegrees(Math.atan2(-offset.x, offset.z)));
    }

    protected boolean flies() {
        return false;
    }
}
