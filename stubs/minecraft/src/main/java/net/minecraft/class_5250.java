// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Literal or translatable content, its formattings and appended siblings. */
public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formattings = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String string) { return new class_5250(Objects.requireNonNull(string), null, new Object[0]); }

    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, Objects.requireNonNull(key), args.clone()); }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 append(String literalText) { return method_10852(class_2561.method_43470(literalText)); }

    public class_5250 method_27692(class_124 formatting) {
        if (!formattings.contains(formatting)) formattings.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override
    public String getKey() { return key; }

    public List<Object> getArgs() { return Collections.unmodifiableList(Arrays.asList(args)); }

    @Override
    public List<class_2561> getSiblings() { return Collections.unmodifiableList(siblings); }

    @Override
    public List<class_124> getFormattings() { return Collections.unmodifiableList(formattings); }

    /** This content alone, without siblings. */
    public String contentString() {
        if (literal != null) return literal;
        String pattern = class_2477.get(key);
        return pattern == null ? key : format(pattern);
    }

    private String format(String pattern) {
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement;
            if ("%".equals(m.group(2))) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                replacement = index >= 0 && index < args.length ? argString(args[index]) : "";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String argString(Object arg) {
        return arg instanceof class_2561 t ? t.getString() : String.valueOf(arg);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(contentString());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public class_5250 copy() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.formattings.addAll(formattings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && siblings.equals(t.siblings) && formattings.equals(t.formattings);
    }

    @Override
    public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), siblings, formattings); }

    @Override
    public String toString() { return getString(); }
}
