// Stand-in for Minecraft's LootPool (net.minecraft.loot.LootPool).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Rolls its number of times when all its conditions pass; each roll picks one passing entry by weight. */
public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = List.copyOf(conditions);
        this.entries = List.copyOf(entries);
    }

    /** builder */
    public static class_56 method_347() {
        return new class_56();
    }

    public List<class_5341> getConditions() {
        return this.conditions;
    }

    public List<class_79> getEntries() {
        return this.entries;
    }

    public void addGeneratedLoot(Consumer<class_1799> output, class_5819 random) {
        for (class_5341 condition : this.conditions) {
            if (!condition.test(random)) {
                return;
            }
        }
        // There are no bonus rolls; Minecraft adds bonus rolls scaled by the looter's luck.
        int count = this.rolls.nextInt(random);
        for (int i = 0; i < count; i++) {
            this.roll(output, random);
        }
    }

    private void roll(Consumer<class_1799> output, class_5819 random) {
        List<class_79> passing = new ArrayList<>();
        int totalWeight = 0;
        for (class_79 entry : this.entries) {
            // Weights ignore quality and luck, while Minecraft scales each entry's weight by luck.
            if (entry.test(random) && entry.getWeight() > 0) {
                passing.add(entry);
                totalWeight += entry.getWeight();
            }
        }
        if (passing.isEmpty()) {
            return;
        }
        int pick = passing.size() == 1 ? 0 : random.method_43048(totalWeight);
        for (class_79 entry : passing) {
            pick -= entry.getWeight();
            if (pick < 0) {
                // The pool applies no loot functions, so each stack reaches output unchanged.
                entry.generateLoot(output, random);
                return;
            }
        }
    }

    /** LootPool.Builder */
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0F);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            this.conditions.add(condition.build());
            return this;
        }

        /** with */
        public class_56 method_351(class_79.class_80 entry) {
            this.entries.add(entry.method_419());
            return this;
        }

        /** build */
        public class_55 method_355() {
            return new class_55(this.rolls, this.conditions, this.entries);
        }
    }
}
