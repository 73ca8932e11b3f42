// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents).
package net.minecraft;

/**
 * Holds only eight of Minecraft's sound events, each built with method_47908 rather than
 * registered.
 */
public final class class_3417 {
    public static final class_3414 field_14545 = sound("entity.illusioner.cast_spell");
    public static final class_3414 field_14706 = sound("entity.player.attack.sweep");
    public static final class_3414 field_14738 = sound("entity.illusioner.prepare_mirror");
    public static final class_3414 field_14858 = sound("entity.evoker.cast_spell");
    public static final class_3414 field_14908 = sound("entity.evoker.prepare_attack");
    public static final class_3414 field_15000 = sound("entity.shulker.shoot");
    public static final class_3414 field_15203 = sound("entity.elder_guardian.curse");
    public static final class_3414 field_26979 = sound("block.amethyst_block.break");

    private class_3417() {
    }

    private static class_3414 sound(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
