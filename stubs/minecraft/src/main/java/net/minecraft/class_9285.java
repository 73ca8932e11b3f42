// Stand-in for Minecraft's AttributeModifiersComponent (net.minecraft.component.type.AttributeModifiersComponent).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** The attribute modifiers an item applies while held (or worn) in a slot. */
public record class_9285(List<Entry> modifiers, boolean showInTooltip) {
    public static final class_9285 EMPTY = new class_9285(List.of(), true);

    public class_9285 {
        modifiers = List.copyOf(modifiers);
    }

    public static Builder builder() { return new Builder(); }

    /** A copy with the modifier added, replacing one with the same id on the same attribute. */
    public class_9285 with(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : modifiers) {
            if (!(e.attribute().equals(attribute) && e.modifier().id().equals(modifier.id()))) list.add(e);
        }
        list.add(new Entry(attribute, modifier, slot));
        return new class_9285(list, showInTooltip);
    }

    /** Calls the consumer for each modifier that applies to an item held in the hand. */
    public void applyModifiers(class_1268 hand, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (Entry e : modifiers) {
            if (e.slot().matches(hand)) consumer.accept(e.attribute(), e.modifier());
        }
    }

    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {}

    public static final class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 build() { return new class_9285(entries, true); }
    }
}
