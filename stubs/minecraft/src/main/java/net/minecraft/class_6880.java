// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    /** The entry's key, when it is registered. */
    Optional<class_5321<T>> getKey();

    default boolean matchesId(class_2960 id) { return getKey().map(k -> k.method_29177().equals(id)).orElse(false); }

    /** An entry for a value that lives in no registry. */
    static <T> class_6880<T> method_40223(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements class_6880<T> {
        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> getKey() { return Optional.empty(); }
    }

    /** A registered entry: the registry's handle on one value. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> registryKey() { return key; }

        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> getKey() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
