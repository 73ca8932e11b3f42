// Stand-in for Spell Engine's AttributeModifier config entry (net.spell_engine.api.config.AttributeModifier).
package net.spell_engine.api.config;

import net.minecraft.class_1322;

public class AttributeModifier {
    public String attribute;
    public float value;
    public class_1322.class_1323 operation;

    public AttributeModifier(String attribute, float value, class_1322.class_1323 operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }
}
