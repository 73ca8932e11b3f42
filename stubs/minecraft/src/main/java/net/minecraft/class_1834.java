// Stand-in for Minecraft's ToolMaterials (net.minecraft.item.ToolMaterials).
package net.minecraft;

import java.util.function.Supplier;

public enum class_1834 implements class_1832 {
    /** NETHERITE */
    field_22033(2031, 9.0F, 4.0F, 15, () -> class_1856.method_8091(class_1802.NETHERITE_INGOT));

    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final Supplier<class_1856> repairIngredient;
    private class_1856 repair;

    class_1834(int durability, float miningSpeed, float attackDamage, int enchantability, Supplier<class_1856> repairIngredient) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
    }

    @Override public int method_8025() { return durability; }
    @Override public float method_8027() { return miningSpeed; }
    @Override public float method_8028() { return attackDamage; }
    @Override public int method_8026() { return enchantability; }

    @Override
    public class_1856 method_8023() {
        if (repair == null) repair = repairIngredient.get();
        return repair;
    }
}
