// Stand-in for Minecraft's EntityAttributeInstance (net.minecraft.entity.attribute.EntityAttributeInstance).
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    /**
     * Takes the base value as an argument and no update callback, unlike Minecraft, which starts
     * from the attribute's default and caches the value; here every read recomputes it.
     */
    public class_1324(class_6880<class_1320> type, double baseValue) {
        this.type = type;
        this.baseValue = baseValue;
    }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }

    public void addModifier(class_1322 modifier) {
        if (modifiers.containsKey(modifier.id())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.id(), modifier);
    }

    /** Adds the modifier, replacing one with the same id. */
    public void overwriteModifier(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public boolean removeModifier(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public Collection<class_1322> getModifiers() { return Collections.unmodifiableCollection(modifiers.values()); }

    /** Base plus added values, then scaled by the base multipliers, then by each total multiplier, clamped. */
    public double method_6201() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6328) base += m.value();
        }
        double value = base;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6330) value += base * m.value();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) value *= 1.0 + m.value();
        }
        return type.comp_349().method_6165(value);
    }
}
