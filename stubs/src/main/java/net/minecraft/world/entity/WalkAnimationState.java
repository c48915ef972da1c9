// Stand-in for Minecraft's WalkAnimationState, not the real game.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    /**
     * Unlike the game, keeps no old speed.
     */
    public void update(float targetSpeed, float factor) {
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public float speed() {
        return speed;
    }

    public float position() {
        return position;
    }
}
