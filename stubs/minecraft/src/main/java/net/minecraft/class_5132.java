// Stand-in for Minecraft's DefaultAttributeContainer (net.minecraft.entity.attribute.DefaultAttributeContainer).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Map.Entry<class_6880<class_1320>, Double>> baseValues;

    private class_5132(Map<class_1320, Map.Entry<class_6880<class_1320>, Double>> baseValues) {
        this.baseValues = Collections.unmodifiableMap(baseValues);
    }

    /** Fresh instances holding the default base values. */
    public Map<class_1320, class_1324> createInstances() {
        Map<class_1320, class_1324> out = new LinkedHashMap<>();
        for (Map.Entry<class_1320, Map.Entry<class_6880<class_1320>, Double>> e : baseValues.entrySet()) {
            out.put(e.getKey(), new class_1324(e.getValue().getKey(), e.getValue().getValue()));
        }
        return out;
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public static class class_5133 {
        private final Map<class_1320, Map.Entry<class_6880<class_1320>, Double>> values = new LinkedHashMap<>();

        /**
         * Adding after build() is allowed here, while the real builder throws.
         */
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            values.put(attribute.comp_349(), Map.entry(attribute, baseValue));
            return this;
        }

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().method_6180());
        }

        public class_5132 build() {
            return new class_5132(new LinkedHashMap<>(values));
        }

        /** Same as build(), under its intermediary name. */
        public class_5132 method_26866() {
            return build();
        }
    }
}
