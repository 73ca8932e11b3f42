// Stand-in for Architectury's client EntityRendererRegistry (dev.architectury.registry.client.level.entity.EntityRendererRegistry).
package dev.architectury.registry.client.level.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {}

    /** Records the renderer factory for the type the supplier gives. */
    public static <T extends class_1297> void register(Supplier<? extends class_1299<? extends T>> type, class_5617<T> factory) {
        FACTORIES.put(type.get(), factory);
    }

    /** The factory registered for {@code type}, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> class_5617<T> getFactory(class_1299<T> type) {
        return (class_5617<T>) FACTORIES.get(type);
    }

    /** Every type that has a renderer factory, in registration order. */
    public static Iterable<class_1299<?>> getRegisteredTypes() {
        return FACTORIES.keySet();
    }

    /** A new renderer for {@code type} made by its factory with {@code context}. */
    public static <T extends class_1297> class_897<T> createRenderer(class_1299<T> type, class_5617.class_5618 context) {
        class_5617<T> factory = getFactory(type);
        if (factory == null) {
            throw new IllegalArgumentException("No renderer registered for " + type);
        }
        return factory.create(context);
    }
}
