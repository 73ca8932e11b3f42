// Stand-in for Minecraft's SoundCategory (net.minecraft.sound.SoundCategory).
package net.minecraft;

/**
 * Only six categories exist; Minecraft also has music, records, weather and voice.
 */
public enum class_3419 {
    field_15250("master"),
    field_15251("hostile"),
    field_15254("neutral"),
    field_15248("player"),
    field_15245("block"),
    field_15256("ambient");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }
}
