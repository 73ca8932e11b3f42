// Stand-in for Minecraft's Text (net.minecraft.text.Text).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String string) { return class_5250.literal(string); }

    static class_5250 method_43471(String key) { return class_5250.translatable(key, new Object[0]); }

    static class_5250 translatable(String key, Object... args) { return class_5250.translatable(key, args); }

    static class_5250 empty() { return class_5250.literal(""); }

    /** The text as a player reads it: translations resolved, siblings appended. */
    String getString();

    /** The translation key, or null for literal text. */
    String getKey();

    List<class_2561> getSiblings();

    /** Formattings set on this text (colours, italic...). */
    List<class_124> getFormattings();

    class_5250 copy();
}
