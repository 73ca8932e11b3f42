// Stand-in for Minecraft's StatusEffect (net.minecraft.entity.effect.StatusEffect).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only a category, colour and attribute modifiers; Minecraft's StatusEffect also has
 * per-tick behaviour (applyUpdateEffect), which nothing here imitates.
 */
public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, AttributeEffect> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public String method_5567() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
    }

    /** Adds an attribute modifier applied while the effect is active, scaled by amplifier + 1. */
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new AttributeEffect(id, amount, operation));
        return this;
    }

    /** Puts this effect's attribute modifiers on the entity's attributes. */
    public void method_52520(class_5131 attributes, int amplifier) {
        for (Map.Entry<class_6880<class_1320>, AttributeEffect> e : attributeModifiers.entrySet()) {
            class_1324 instance = attributes.method_45329(e.getKey());
            if (instance != null) {
                AttributeEffect effect = e.getValue();
                instance.removeModifier(effect.id);
                instance.addModifier(new class_1322(effect.id, effect.amount * (amplifier + 1), effect.operation));
            }
        }
    }

    public void method_5562(class_5131 attributes) {
        for (Map.Entry<class_6880<class_1320>, AttributeEffect> e : attributeModifiers.entrySet()) {
            class_1324 instance = attributes.method_45329(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue().id);
        }
    }

    private record AttributeEffect(class_2960 id, double amount, class_1322.class_1323 operation) {
    }
}
