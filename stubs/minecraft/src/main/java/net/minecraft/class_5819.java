// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Local(new java.util.Random()); }

    static class_5819 method_43049(long seed) { return new Local(new java.util.Random(seed)); }

    int method_43048(int bound);

    boolean method_43056();

    float method_43057();

    double method_43058();

    record Local(java.util.Random random) implements class_5819 {
        @Override public int method_43048(int bound) { return random.nextInt(bound); }
        @Override public boolean method_43056() { return random.nextBoolean(); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
    }
}
