// Stand-in for Minecraft's BlockHitResult (net.minecraft.util.hit.BlockHitResult).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final boolean missed;

    public class_3965(class_243 pos, class_2338 blockPos) {
        this(true, pos, blockPos);
    }

    private class_3965(boolean hit, class_243 pos, class_2338 blockPos) {
        super(pos);
        this.blockPos = blockPos;
        this.missed = !hit;
    }

    /** A result saying nothing was hit on the way to pos. */
    public static class_3965 method_17778(class_243 pos) {
        // Minecraft's missed result takes the side and the block position as arguments; here the
        // block position is pos floored and there is no side.
        return new class_3965(false, pos, new class_2338(class_3532.method_15357(pos.field_1352),
                class_3532.method_15357(pos.field_1351), class_3532.method_15357(pos.field_1350)));
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }
}
