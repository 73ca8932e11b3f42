// Stand-in for Minecraft's AttributeModifierSlot (net.minecraft.component.type.AttributeModifierSlot).
package net.minecraft;

public enum class_9274 {
    ANY,
    MAINHAND,
    OFFHAND,
    HAND;

    /** Whether a modifier for this slot applies to an item held in the given hand. */
    public boolean matches(class_1268 hand) {
        return switch (this) {
            case ANY, HAND -> true;
            case MAINHAND -> hand == class_1268.field_5808;
            case OFFHAND -> hand == class_1268.field_5810;
        };
    }
}
