// Stand-in for Minecraft's Identifier (net.minecraft.util.Identifier).
package net.minecraft;

/**
 * The record's public constructor checks nothing, and only method_60655 and method_12829 validate,
 * whereas Minecraft's Identifier is built only through its validating factories.
 */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        if (!valid(namespace, false) || !valid(path, true)) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    public static class_2960 ofVanilla(String path) { return method_60655("minecraft", path); }

    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String ns = colon > 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        return valid(ns, false) && valid(path, true) ? new class_2960(ns, path) : null;
    }

    static boolean valid(String s, boolean path) {
        return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (path && c == '/') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    public String toTranslationKey(String prefix) { return prefix + "." + namespace + "." + path.replace('/', '.'); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
