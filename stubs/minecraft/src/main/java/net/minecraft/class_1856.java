// Stand-in for Minecraft's Ingredient (net.minecraft.recipe.Ingredient).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** A set of items a stack must be one of (e.g. repair material). */
public final class class_1856 implements Predicate<class_1799> {
    public static final class_1856 field_9017 = new class_1856(List.of());

    private final List<class_1792> items;

    private class_1856(List<class_1792> items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(java.util.Arrays.stream(items).map(class_1935::method_8389).toList());
    }

    public boolean method_8093(class_1799 stack) {
        return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
    }

    @Override
    public boolean test(class_1799 stack) { return method_8093(stack); }

    public class_1799[] method_8105() { return items.stream().map(class_1799::new).toArray(class_1799[]::new); }

    public List<class_1792> getItems() { return items; }

    public boolean method_8103() { return items.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof class_1856 i && i.items.equals(items); }

    @Override
    public int hashCode() { return items.hashCode(); }

    @Override
    public String toString() { return "Ingredient" + items; }
}
