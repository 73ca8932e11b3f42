// Stand-in for Minecraft's FluidState (net.minecraft.fluid.FluidState).
package net.minecraft;

/** The fluid a block holds: empty or water. */
public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610("empty");
    public static final class_3610 WATER = new class_3610("water");

    private final String fluid;

    private class_3610(String fluid) {
        this.fluid = fluid;
    }

    /** isEmpty */
    public boolean method_15769() {
        return this == EMPTY;
    }

    @Override
    public String toString() {
        return "FluidState{" + this.fluid + "}";
    }
}
