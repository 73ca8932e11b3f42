// Stand-in for Minecraft's ToolMaterial (net.minecraft.item.ToolMaterial).
package net.minecraft;

public interface class_1832 {
    /** Durability. */
    int method_8025();

    /** Mining speed multiplier. */
    float method_8027();

    /** Attack damage bonus. */
    float method_8028();

    /** Enchantability. */
    int method_8026();

    /** What repairs tools of this material. */
    class_1856 method_8023();
}
