// Stand-in for Minecraft's ChunkPos (net.minecraft.util.math.ChunkPos).
package net.minecraft;

public final class class_1923 {
    /** x */
    public final int field_9181;
    /** z */
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public class_1923(long packed) {
        this((int) packed, (int) (packed >> 32));
    }

    /** toLong(x, z): x in the low 32 bits, z in the high. */
    public static long method_8331(int x, int z) {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    /** toLong */
    public long method_8324() {
        return method_8331(this.field_9181, this.field_9180);
    }

    /** getStartX */
    public int method_8326() {
        return this.field_9181 << 4;
    }

    /** getStartZ */
    public int method_8328() {
        return this.field_9180 << 4;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 other && other.field_9181 == this.field_9181 && other.field_9180 == this.field_9180;
    }

    /**
     * Hashes the packed long, unlike Minecraft's ChunkPos, which mixes x and z with its own
     * formula.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.method_8324());
    }

    @Override
    public String toString() {
        return "[" + this.field_9181 + ", " + this.field_9180 + "]";
    }
}
