// Stand-in for Minecraft's AttributeModifiersComponent (net.minecraft.component.type.AttributeModifiersComponent).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public record class_9285(List<Entry> modifiers) {
    public static final class_9285 EMPTY = new class_9285(List.of());

    public static Builder builder() { return new Builder(); }

    /**
     * Every entry passes when hand is class_1268.field_5808 and none pass otherwise, whatever the
     * entry's slot, while Minecraft checks each entry's slot.
     */
    public void applyModifiers(class_1268 hand, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (Entry e : modifiers) {
            if (hand == class_1268.field_5808) consumer.accept(e.attribute(), e.modifier());
        }
    }

    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {}

    public static final class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 build() { return new class_9285(List.copyOf(entries)); }
    }
}
