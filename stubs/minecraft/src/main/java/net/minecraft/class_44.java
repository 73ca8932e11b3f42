// Stand-in for Minecraft's ConstantLootNumberProvider (net.minecraft.loot.provider.number.ConstantLootNumberProvider).
package net.minecraft;

public record class_44(float value) implements class_5658 {
    /** create */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    /**
     * This takes a random where Minecraft passes a loot context.
     */
    @Override
    public float nextFloat(class_5819 random) {
        return this.value;
    }
}
