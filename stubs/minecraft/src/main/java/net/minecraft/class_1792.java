// Stand-in for Minecraft's Item (net.minecraft.item.Item).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final class_2960 BASE_ATTACK_DAMAGE_MODIFIER_ID = class_2960.ofVanilla("base_attack_damage");
    public static final class_2960 BASE_ATTACK_SPEED_MODIFIER_ID = class_2960.ofVanilla("base_attack_speed");

    private final Map<class_9331<?>, Object> components;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    @Override
    public class_1792 method_8389() { return this; }

    /** Default components every stack of this item starts with. */
    public Map<class_9331<?>, Object> method_57347() { return components; }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(class_9331<T> type) { return (T) components.get(type); }

    public int method_7882() {
        Integer max = getComponent(class_9334.MAX_STACK_SIZE);
        return max == null ? 1 : max;
    }

    public class_1814 getRarity() {
        class_1814 rarity = getComponent(class_9334.RARITY);
        return rarity == null ? class_1814.field_8906 : rarity;
    }

    /** The item's attribute modifiers (empty unless the settings gave some). */
    public class_9285 getAttributeModifiers() {
        class_9285 modifiers = getComponent(class_9334.field_49636);
        return modifiers == null ? class_9285.EMPTY : modifiers;
    }

    /** Plain use: nothing happens and the stack in hand is passed back. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** Adds the item's own lines to a tooltip; a plain item has none. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** Called after the stack's holder hits a target; true when the item reacts (plain items do not). */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** Whether the ingredient stack can repair this item; plain items cannot be repaired. */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    /** item.&lt;namespace&gt;.&lt;path&gt; from the item's registry id. */
    public String method_7876() {
        if (translationKey != null) return translationKey;
        String key = class_7923.field_41178.method_10221(this).toTranslationKey("item");
        // Kept only once the item is registered; before that the registry answers its default id.
        if (class_7923.field_41178.containsValue(this)) translationKey = key;
        return key;
    }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    public class_1799 method_7854() { return new class_1799(this); }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    /** Item.Settings: the components the item is built with. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() {
            components.put(class_9334.MAX_STACK_SIZE, 64);
            components.put(class_9334.RARITY, class_1814.field_8906);
            components.put(class_9334.field_49636, class_9285.EMPTY);
        }

        public class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Max stack size must be between 1 and 99");
            if (components.containsKey(class_9334.MAX_DAMAGE) && maxCount > 1) {
                throw new IllegalStateException("Item cannot have both durability and be stackable");
            }
            return component(class_9334.MAX_STACK_SIZE, maxCount);
        }

        /** Durability: the item no longer stacks and starts undamaged. */
        public class_1793 method_7895(int maxDamage) {
            component(class_9334.MAX_DAMAGE, maxDamage);
            component(class_9334.MAX_STACK_SIZE, 1);
            return component(class_9334.DAMAGE, 0);
        }

        public class_1793 maxDamageIfAbsent(int maxDamage) {
            return components.containsKey(class_9334.MAX_DAMAGE) ? this : method_7895(maxDamage);
        }

        public class_1793 method_7894(class_1814 rarity) { return component(class_9334.RARITY, rarity); }

        public class_1793 method_57348(class_9285 attributeModifiers) { return component(class_9334.field_49636, attributeModifiers); }

        public <T> class_1793 component(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getComponent(class_9331<T> type) { return (T) components.get(type); }
    }

    /** Item.TooltipContext: where a tooltip is shown (the world, if any). */
    public interface class_9635 {
        class_9635 DEFAULT = () -> null;

        static class_9635 create(class_1937 world) { return () -> world; }

        /** The world the tooltip is built in, or null. */
        class_1937 getWorld();
    }
}
