// Stand-in for Ranged Weapon API's CustomBow (net.fabric_extras.ranged_weapon.api.CustomBow).
package net.fabric_extras.ranged_weapon.api;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;

public class CustomBow extends class_1792 {
    private final RangedConfig config;
    private final Supplier<class_1856> repairIngredient;

    public CustomBow(class_1792.class_1793 settings, RangedConfig config, Supplier<class_1856> repairIngredient) {
        super(settings);
        this.config = config;
        this.repairIngredient = repairIngredient;
    }

    public RangedConfig config() {
        return config;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return repairIngredient.get().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
}
