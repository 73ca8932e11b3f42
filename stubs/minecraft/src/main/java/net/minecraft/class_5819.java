// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Local(new java.util.Random()); }

    static class_5819 method_43049(long seed) { return new Local(new java.util.Random(seed)); }

    /** Uniform int in [0, bound). */
    int method_43048(int bound);

    int nextInt();

    long nextLong();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double nextGaussian();

    void setSeed(long seed);

    /** Uniform int in [min, max] (both ends included), like Random.nextBetween. */
    default int nextBetween(int min, int max) { return min + method_43048(max - min + 1); }

    /** A java.util.Random backed implementation. */
    final class Local implements class_5819 {
        private final java.util.Random random;

        Local(java.util.Random random) { this.random = random; }

        @Override public int method_43048(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            return random.nextInt(bound);
        }
        @Override public int nextInt() { return random.nextInt(); }
        @Override public long nextLong() { return random.nextLong(); }
        @Override public boolean method_43056() { return random.nextBoolean(); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
        @Override public double nextGaussian() { return random.nextGaussian(); }
        @Override public void setSeed(long seed) { random.setSeed(seed); }
    }
}
