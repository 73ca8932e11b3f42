// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting).
package net.minecraft;

public enum class_124 {
    field_1062, field_1079, field_1064, field_1054, field_1075, field_1076, field_1068, field_1056
}
