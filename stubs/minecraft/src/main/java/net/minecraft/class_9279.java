// Stand-in for Minecraft's NbtComponent (net.minecraft.component.type.NbtComponent).
package net.minecraft;

import java.util.function.Consumer;

/** An immutable NBT value kept on a stack (the custom_data component). */
public final class class_9279 {
    public static final class_9279 DEFAULT = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    /** A component holding a copy of the compound. */
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }

    /** A copy of the held compound. */
    public class_2487 copyNbt() { return nbt.method_10553(); }

    /** A new component with the consumer's changes applied to a copy. */
    public class_9279 apply(Consumer<class_2487> change) {
        class_2487 copy = nbt.method_10553();
        change.accept(copy);
        return new class_9279(copy);
    }

    public boolean contains(String key) { return nbt.method_10545(key); }

    public boolean isEmpty() { return nbt.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(nbt); }

    @Override
    public int hashCode() { return nbt.hashCode(); }

    @Override
    public String toString() { return nbt.toString(); }
}
