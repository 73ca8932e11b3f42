// Stand-in for Minecraft's TrackedDataHandlerRegistry (net.minecraft.entity.data.TrackedDataHandlerRegistry).
package net.minecraft;

public final class class_2943 {
    /**
     * No network codec, which the real handlers have.
     */
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    public static final class_2941<Float> field_13320 = new class_2941<>() { };

    private class_2943() {
    }
}
