// Stand-in for Minecraft's WorldAccess (net.minecraft.world.WorldAccess).
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    /** getRandom */
    class_5819 method_8409();

    /** getLocalDifficulty */
    class_1266 method_8404(class_2338 pos);

    /** playSound(except, x, y, z, ...) */
    void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);

    /** playSound at the centre of a block. */
    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_8465(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }
}
