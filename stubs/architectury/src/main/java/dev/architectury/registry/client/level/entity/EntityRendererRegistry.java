// Stand-in for Architectury's client EntityRendererRegistry (dev.architectury.registry.client.level.entity.EntityRendererRegistry).
package dev.architectury.registry.client.level.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    private EntityRendererRegistry() {}

    public static <T extends class_1297> void register(Supplier<? extends class_1299<? extends T>> type, class_5617<T> factory) {
        // Stub keeps factories in its own map; Architectury registers them with the game's
        // renderers.
        FACTORIES.put(type.get(), factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> class_897<T> createRenderer(class_1299<T> type, class_5617.class_5618 context) {
        return ((class_5617<T>) FACTORIES.get(type)).create(context);
    }
}
