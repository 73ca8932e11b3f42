// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formattings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * Formattings pile up in a list rather than merging into a style, so a later colour does not
     * replace an earlier one as in Minecraft.
     */
    public class_5250 method_27692(class_124 formatting) {
        formattings.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formattings.addAll(List.of(formattings));
        return this;
    }

    @Override
    public List<class_124> getFormattings() { return formattings; }

    @Override
    public String getString() {
        String translated = key == null ? null : class_2477.get(key);
        StringBuilder sb = new StringBuilder(literal != null ? literal : translated != null ? translated : key);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
