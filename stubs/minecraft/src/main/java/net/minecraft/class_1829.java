// Stand-in for Minecraft's SwordItem (net.minecraft.item.SwordItem).
package net.minecraft;

public class class_1829 extends class_1831 {
    public class_1829(class_1832 material, class_1793 settings) {
        super(material, settings);
    }

    /**
     * Main-hand modifiers of a sword: attack damage (base + material bonus) and attack speed,
     * as callers pass to Settings.method_57348 (1.21 style).
     */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return class_9285.builder()
                .add(class_5134.field_23721, new class_1322(BASE_ATTACK_DAMAGE_MODIFIER_ID,
                        baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328), class_9274.MAINHAND)
                .add(class_5134.field_23723, new class_1322(BASE_ATTACK_SPEED_MODIFIER_ID,
                        attackSpeed, class_1322.class_1323.field_6328), class_9274.MAINHAND)
                .build();
    }

    /** A sword wears by one per hit. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.damage(1);
        return true;
    }
}
