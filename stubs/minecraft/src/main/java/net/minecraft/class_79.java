// Stand-in for Minecraft's LootPoolEntry (net.minecraft.loot.entry.LootPoolEntry).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** An entry of a pool: it may be chosen when all its conditions pass, and then yields stacks. */
public abstract class class_79 {
    private final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    public List<class_5341> getConditions() {
        return this.conditions;
    }

    public boolean test(class_5819 random) {
        return this.conditions.stream().allMatch(c -> c.test(random));
    }

    /** Weight among the pool's entries when one is picked. */
    public abstract int getWeight();

    public abstract void generateLoot(Consumer<class_1799> output, class_5819 random);

    /** LootPoolEntry.Builder */
    public abstract static class class_80 {
        protected final List<class_5341> conditions = new ArrayList<>();

        /** build */
        public abstract class_79 method_419();
    }
}
