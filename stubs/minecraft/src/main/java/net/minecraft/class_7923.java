// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries).
package net.minecraft;

/**
 * Only seven registries exist here, out of the many that Minecraft's class holds.
 */
public final class class_7923 {
    private class_7923() {}

    public static final class_2378<class_3031<?>> field_41144 = new class_2378<>(class_7924.FEATURE);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.STATUS_EFFECT);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.ENTITY_TYPE);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.ITEM);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);
    public static final class_2378<class_2248> BLOCK = new class_2378<>(class_7924.BLOCK);
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_7924.ATTRIBUTE);
}
