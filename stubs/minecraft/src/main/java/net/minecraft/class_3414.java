// Stand-in for Minecraft's SoundEvent (net.minecraft.sound.SoundEvent).
package net.minecraft;

/**
 * Holds only the id; the real class also keeps an optional fixed range.
 */
public final class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) {
        this.id = id;
    }

    /** of */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    /** getId */
    public class_2960 method_14833() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
