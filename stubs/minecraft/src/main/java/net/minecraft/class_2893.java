// Stand-in for Minecraft's GenerationStep (net.minecraft.world.gen.GenerationStep).
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    /** GenerationStep.Feature: the feature steps, run in this order. */
    public enum class_2895 {
        /** SURFACE_STRUCTURES */
        field_13173
    }
}
