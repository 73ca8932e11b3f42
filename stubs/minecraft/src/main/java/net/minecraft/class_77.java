// Stand-in for Minecraft's ItemEntry (net.minecraft.loot.entry.ItemEntry).
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/** Yields one stack of its item. */
public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, int weight, List<class_5341> conditions) {
        super(weight, conditions);
        this.item = item;
    }

    /** builder */
    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            @Override
            public class_79 method_419() {
                return new class_77(item.method_8389(), this.weight, this.conditions);
            }
        };
    }

    public class_1792 getItem() {
        return this.item;
    }

    /**
     * This always yields one stack of one item, while Minecraft's item entry also applies its loot
     * functions, such as set_count.
     */
    @Override
    public void generateLoot(Consumer<class_1799> output, class_5819 random) {
        output.accept(new class_1799(this.item));
    }
}
