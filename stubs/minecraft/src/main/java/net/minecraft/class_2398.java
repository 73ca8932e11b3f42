// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11214 = type("portal");
    public static final class_2400 field_11216 = type("dragon_breath");
    public static final class_2400 field_11233 = type("squid_ink");
    public static final class_2400 field_11240 = type("flame");
    public static final class_2400 field_11249 = type("witch");
    public static final class_2400 field_22246 = type("soul_fire_flame");
    public static final class_2400 field_38002 = type("sculk_soul");

    private class_2398() {
    }

    /**
     * The type is not registered anywhere, unlike Minecraft's, which adds each to the particle
     * type registry.
     */
    private static class_2400 type(String path) {
        return new class_2400(class_2960.method_60655("minecraft", path));
    }
}
