// Stand-in for Minecraft's DefaultedRegistry (net.minecraft.registry.DefaultedRegistry).
package net.minecraft;

/** A registry that answers a default id and value for anything it does not hold. */
public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        super(key);
        this.defaultId = defaultId;
    }

    public class_2960 getDefaultId() { return defaultId; }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = id == null ? null : super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }
}
