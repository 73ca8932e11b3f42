// Stand-in for Minecraft's StatusEffects (net.minecraft.entity.effect.StatusEffects).
package net.minecraft;

/**
 * Registers only three effects, while Minecraft's StatusEffects holds every vanilla effect.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5909 = register("slowness",
            new class_1291(class_4081.field_18272, 0x8BAFE0).method_5566(class_5134.field_23719,
                    class_2960.method_60655("minecraft", "effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5907 = register("resistance", new class_1291(class_4081.field_18271, 0x9146F0));
    public static final class_6880<class_1291> field_5905 = register("invisibility", new class_1291(class_4081.field_18271, 0xF6F6F6));

    private class_1294() {
    }

    private static class_6880<class_1291> register(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", id), effect);
    }
}
