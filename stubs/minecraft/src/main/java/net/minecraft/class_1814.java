// Stand-in for Minecraft's Rarity (net.minecraft.util.Rarity).
package net.minecraft;

public enum class_1814 {
    /** COMMON */
    field_8906(class_124.field_1068),
    /** UNCOMMON */
    field_8907(class_124.field_1054),
    /** RARE */
    field_8903(class_124.field_1075),
    /** EPIC */
    field_8904(class_124.field_1076);

    private final class_124 formatting;

    class_1814(class_124 formatting) { this.formatting = formatting; }

    /** The colour of the item's name. */
    public class_124 getFormatting() { return formatting; }
}
