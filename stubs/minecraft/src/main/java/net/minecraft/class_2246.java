// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks).
package net.minecraft;

/**
 * Each block holds only collision, solid, fluid and leaves flags, unlike Minecraft's blocks with
 * full settings and behaviour.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = block("air", false, false, class_3610.EMPTY, false);
    public static final class_2248 field_10340 = block("stone", true, true, class_3610.EMPTY, false);
    public static final class_2248 field_10382 = block("water", false, false, class_3610.WATER, false);
    public static final class_2248 field_10503 = block("oak_leaves", true, false, class_3610.EMPTY, true);
    public static final class_2248 field_10056 = block("stone_bricks", true, true, class_3610.EMPTY, false);
    public static final class_2248 field_10552 = block("chiseled_stone_bricks", true, true, class_3610.EMPTY, false);

    private class_2246() {
    }

    private static class_2248 block(String path, boolean collides, boolean solid, class_3610 fluid, boolean leaves) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.BLOCK, id, new class_2248(id, collides, solid, fluid, leaves));
    }
}
