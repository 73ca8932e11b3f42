// Stand-in for Architectury's CreativeTabRegistry (dev.architectury.registry.CreativeTabRegistry).
package dev.architectury.registry;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class CreativeTabRegistry {
    private CreativeTabRegistry() {}

    public static class_1761 create(class_2561 title, Supplier<class_1799> icon) {
        return new class_1761(title, icon);
    }

    /**
     * Adds stacks at once; Architectury adds them when the tab's contents are built.
     */
    public static void append(class_5321<class_1761> key, class_1935... items) {
        class_1761 group = class_7923.field_44687.method_10223(key.method_29177());
        for (class_1935 item : items) {
            group.addDisplayStack(new class_1799(item));
        }
    }
}
