// Stand-in for Minecraft's AttributeModifierSlot (net.minecraft.component.type.AttributeModifierSlot).
package net.minecraft;

public enum class_9274 {
    MAINHAND
}
