// Stand-in for Minecraft's Item (net.minecraft.item.Item).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final class_2960 BASE_ATTACK_DAMAGE_MODIFIER_ID = class_2960.ofVanilla("base_attack_damage");
    public static final class_2960 BASE_ATTACK_SPEED_MODIFIER_ID = class_2960.ofVanilla("base_attack_speed");

    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.components = Map.copyOf(settings.components);
    }

    @Override
    public class_1792 method_8389() { return this; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(class_7923.field_41178.method_10221(this).toTranslationKey("item"));
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        /**
         * Only stack size and rarity are preset here; Minecraft's settings start with further
         * components.
         */
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>(Map.of(
                class_9334.MAX_STACK_SIZE, 64, class_9334.RARITY, class_1814.field_8906));

        public class_1793 method_7889(int maxCount) {
            components.put(class_9334.MAX_STACK_SIZE, maxCount);
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            components.put(class_9334.MAX_DAMAGE, maxDamage);
            // Unlike Minecraft, no damage component of zero is set beside the maximum.
            return method_7889(1);
        }

        public class_1793 method_7894(class_1814 rarity) {
            components.put(class_9334.RARITY, rarity);
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            components.put(class_9334.field_49636, attributeModifiers);
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {};
    }
}
