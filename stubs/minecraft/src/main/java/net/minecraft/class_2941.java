// Stand-in for Minecraft's TrackedDataHandler (net.minecraft.entity.data.TrackedDataHandler).
package net.minecraft;

public interface class_2941<T> {
    /** Copies a value before it is stored (immutable values are returned as they are). */
    default T method_12714(T value) {
        return value;
    }

    default class_2940<T> method_12717(int id) {
        return new class_2940<>(id, this);
    }
}
