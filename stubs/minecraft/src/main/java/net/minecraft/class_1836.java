// Stand-in for Minecraft's TooltipType (net.minecraft.item.tooltip.TooltipType).
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new Default(false, false);
    class_1836 ADVANCED = new Default(true, false);

    boolean isAdvanced();

    boolean isCreative();

    record Default(boolean advanced, boolean creative) implements class_1836 {
        @Override public boolean isAdvanced() { return advanced; }
        @Override public boolean isCreative() { return creative; }
    }
}
