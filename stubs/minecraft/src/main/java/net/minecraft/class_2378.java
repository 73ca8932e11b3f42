// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    /**
     * Never frozen, so entries can be added at any time, unlike Minecraft's registries, which
     * reject additions once frozen.
     */
    private synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate registration of " + id + " in " + this);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.registryKey().method_29177();
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? null : ref.comp_349();
    }

    public T method_29107(class_5321<T> entryKey) { return method_10223(entryKey.method_29177()); }

    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    /**
     * Gives null for an unregistered value, unlike Minecraft's registry, which wraps such a value
     * in a direct entry.
     */
    public class_6880<T> method_47983(T value) { return byValue.get(value); }

    @Override
    public Iterator<T> iterator() { return byId.values().stream().map(class_6880.class_6883::comp_349).toList().iterator(); }

    @Override
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
