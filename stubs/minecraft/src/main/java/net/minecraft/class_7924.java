// Stand-in for Minecraft's RegistryKeys (net.minecraft.registry.RegistryKeys).
package net.minecraft;

/**
 * Only these eleven keys exist here, while Minecraft's RegistryKeys defines a key for each of its
 * many registries.
 */
public final class class_7924 {
    private class_7924() {}

    public static final class_5321<class_2378<class_1761>> field_44688 = of("item_group");
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature");
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
    public static final class_5321<class_2378<class_1792>> ITEM = of("item");
    public static final class_5321<class_2378<class_2248>> BLOCK = of("block");
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = of("entity_type");
    public static final class_5321<class_2378<class_1291>> STATUS_EFFECT = of("mob_effect");
    public static final class_5321<class_2378<class_1320>> ATTRIBUTE = of("attribute");
    public static final class_5321<class_2378<class_3031<?>>> FEATURE = of("worldgen/feature");

    private static <T> class_5321<class_2378<T>> of(String id) { return class_5321.ofRegistry(class_2960.ofVanilla(id)); }
}
