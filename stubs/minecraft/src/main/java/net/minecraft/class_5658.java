// Stand-in for Minecraft's LootNumberProvider (net.minecraft.loot.provider.number.LootNumberProvider).
package net.minecraft;

public interface class_5658 {
    /**
     * This takes a random, not a loot context.
     */
    float nextFloat(class_5819 random);

    default int nextInt(class_5819 random) {
        return Math.round(this.nextFloat(random));
    }
}
