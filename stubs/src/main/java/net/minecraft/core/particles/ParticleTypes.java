// Stand-in for Minecraft's ParticleTypes, not the real game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType WITCH = new SimpleParticleType("witch");
    public static final SimpleParticleType FLAME = new SimpleParticleType("flame");

    private ParticleTypes() {
    }
}
