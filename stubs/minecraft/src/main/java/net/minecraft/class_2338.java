// Stand-in for Minecraft's BlockPos (net.minecraft.util.math.BlockPos).
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 ORIGIN = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 ofFloored(class_243 pos) {
        return ofFloored(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** Packs 26 bits of x, 26 of z and 12 of y into one long, as Minecraft does. */
    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new class_2338(x, y, z);
    }

    public long method_10063() { return asLong(method_10263(), method_10264(), method_10260()); }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() { return up(1); }
    public class_2338 up(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10074() { return down(1); }
    public class_2338 down(int n) { return method_10069(0, -n, 0); }

    public class_243 toCenterPos() { return class_243.ofCenter(this); }
}
