// Stand-in for Minecraft's ToolMaterials (net.minecraft.item.ToolMaterials).
package net.minecraft;

/**
 * Only the netherite material is defined here, unlike Minecraft's full set.
 */
public enum class_1834 implements class_1832 {
    field_22033(2031, 9.0F, 4.0F, 15);

    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;

    class_1834(int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override public int method_8025() { return durability; }
    @Override public float method_8027() { return miningSpeed; }
    @Override public float method_8028() { return attackDamage; }
    @Override public int method_8026() { return enchantability; }
    @Override public class_1856 method_8023() { return class_1856.method_8091(class_1802.NETHERITE_INGOT); }
}
