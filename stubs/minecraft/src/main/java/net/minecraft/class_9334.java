// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes).
package net.minecraft;

/**
 * Each component type here is only a name, while Minecraft's component types also carry codecs.
 */
public final class class_9334 {
    private class_9334() {}

    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    public static final class_9331<Integer> MAX_STACK_SIZE = new class_9331<>("max_stack_size");
    public static final class_9331<Integer> MAX_DAMAGE = new class_9331<>("max_damage");
    public static final class_9331<class_1814> RARITY = new class_9331<>("rarity");
}
