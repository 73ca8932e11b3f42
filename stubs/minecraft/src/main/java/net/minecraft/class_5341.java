// Stand-in for Minecraft's LootCondition (net.minecraft.loot.condition.LootCondition).
package net.minecraft;

public interface class_5341 {
    boolean test(class_5819 random);

    /** LootCondition.Builder */
    @FunctionalInterface
    interface class_210 {
        /** build */
        class_5341 build();
    }
}
