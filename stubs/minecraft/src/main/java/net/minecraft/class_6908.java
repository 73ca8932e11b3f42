// Stand-in for Minecraft's BiomeTags (net.minecraft.registry.tag.BiomeTags).
package net.minecraft;

/**
 * Only three of Minecraft's biome tags exist here.
 */
public final class class_6908 {
    /** IS_OCEAN */
    public static final class_6862<class_1959> field_36509 = tag("is_ocean");
    /** IS_NETHER */
    public static final class_6862<class_1959> field_36518 = tag("is_nether");
    /** IS_END */
    public static final class_6862<class_1959> field_37394 = tag("is_end");

    private class_6908() {
    }

    private static class_6862<class_1959> tag(String path) {
        return class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("minecraft", path));
    }
}
