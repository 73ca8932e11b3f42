// Stand-in for Architectury's EntityAttributeRegistry (dev.architectury.registry.level.entity.EntityAttributeRegistry).
package dev.architectury.registry.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class EntityAttributeRegistry {
    private EntityAttributeRegistry() {}

    public static void register(Supplier<? extends class_1299<? extends class_1309>> type,
                                Supplier<class_5132.class_5133> attributes) {
        type.get().setDefaultAttributes(attributes.get().method_26866());
    }
}
