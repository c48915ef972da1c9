// Stand-in for Minecraft's RandomSource, not the real game: backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    void setSeed(long seed);

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    /**
     * Seeds from a fresh java.util.Random; the game uses its unique-seed generator.
     */
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public void setSeed(long newSeed) { random.setSeed(newSeed); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
        };
    }
}
