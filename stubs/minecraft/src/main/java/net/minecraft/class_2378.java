// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/** Values by id, kept in insertion order; an id or a value may be registered only once. */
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
        registry.add(key.method_29177(), entry);
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    /** Adds the value under the id; registering the same id or the same value twice is an error. */
    public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
        if (value == null) throw new IllegalArgumentException("Null value for " + id + " in " + this);
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + this);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice (" + id + ") in " + this);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public class_5321<? extends class_2378<T>> getKey() { return key; }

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

    public boolean containsValue(T value) { return byValue.containsKey(value); }

    /** The registered entry for the value; an unregistered value gets a direct entry. */
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    public Optional<class_6880.class_6883<T>> getEntry(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<class_5321<T>> getKey(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.registryKey());
    }

    public Set<class_2960> getIds() { return Collections.unmodifiableSet(byId.keySet()); }

    public int size() { return byId.size(); }

    public Stream<T> stream() { return byId.values().stream().map(class_6880.class_6883::comp_349).toList().stream(); }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(class_6880.class_6883::comp_349).toList().iterator();
    }

    @Override
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
