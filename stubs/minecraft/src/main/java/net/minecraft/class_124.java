// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting).
package net.minecraft;

public enum class_124 {
    field_1062("DARK_AQUA", '3', 0x00AAAA),
    field_1079("DARK_RED", '4', 0xAA0000),
    field_1064("DARK_PURPLE", '5', 0xAA00AA),
    field_1054("YELLOW", 'e', 0xFFFF55),
    field_1075("AQUA", 'b', 0x55FFFF),
    field_1076("LIGHT_PURPLE", 'd', 0xFF55FF),
    field_1068("WHITE", 'f', 0xFFFFFF),
    field_1056("ITALIC", 'o', null);

    private final String formattingName;
    private final char code;
    private final Integer colorValue;

    class_124(String name, char code, Integer colorValue) {
        this.formattingName = name;
        this.code = code;
        this.colorValue = colorValue;
    }

    public String getName() { return formattingName.toLowerCase(java.util.Locale.ROOT); }

    public char getCode() { return code; }

    public boolean isColor() { return colorValue != null; }

    public boolean isModifier() { return colorValue == null; }

    public Integer getColorValue() { return colorValue; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
