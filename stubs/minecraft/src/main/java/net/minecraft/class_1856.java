// Stand-in for Minecraft's Ingredient (net.minecraft.recipe.Ingredient).
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public record class_1856(List<class_1792> items) {
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList());
    }

    /**
     * An empty stack never matches here, even an empty ingredient.
     */
    public boolean method_8093(class_1799 stack) { return !stack.method_7960() && items.contains(stack.method_7909()); }
}
