// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A keyed tree of values. Numbers, strings, byte/int arrays, nested compounds and lists
 * (java.util.List of such values) are stored; getters answer the type's zero value when a key
 * is missing or holds another type, as Minecraft's do.
 */
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public Set<String> method_10541() { return Collections.unmodifiableSet(entries.keySet()); }

    public int getSize() { return entries.size(); }

    public boolean isEmpty() { return entries.isEmpty(); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void remove(String key) { entries.remove(key); }

    public void putByte(String key, byte value) { entries.put(key, value); }
    public void putShort(String key, short value) { entries.put(key, value); }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public void method_10548(String key, float value) { entries.put(key, value); }
    public void method_10549(String key, double value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public void method_10570(String key, byte[] value) { entries.put(key, value.clone()); }
    public void putIntArray(String key, int[] value) { entries.put(key, value.clone()); }

    /** Stores the uuid as four ints, as Minecraft does. */
    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        entries.put(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** Stores a nested compound (Minecraft's put with an NbtCompound). */
    public void method_10566(String key, class_2487 value) { entries.put(key, value); }

    /** Stores a list of values (numbers, strings or compounds). */
    public void putList(String key, List<?> values) { entries.put(key, new ArrayList<>(values)); }

    private Number number(String key) {
        return entries.get(key) instanceof Number n ? n : 0;
    }

    public byte getByte(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int method_10550(String key) { return number(key).intValue(); }
    public long method_10537(String key) { return number(key).longValue(); }
    public float method_10583(String key) { return number(key).floatValue(); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public boolean method_10577(String key) { return getByte(key) != 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public byte[] method_10547(String key) { return entries.get(key) instanceof byte[] b ? b.clone() : new byte[0]; }

    public int[] getIntArray(String key) { return entries.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }

    public UUID method_25926(String key) {
        if (!(entries.get(key) instanceof int[] a) || a.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, key " + key);
        }
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** The nested compound under the key (the live one), or a new empty one. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under the key (a copy), or an empty list. */
    public List<Object> getList(String key) {
        return entries.get(key) instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
    }

    /** The raw stored value, or null. */
    public Object get(String key) { return entries.get(key); }

    /** Deep copy. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, copyValue(v)));
        return copy;
    }

    /** Copies every entry of other into this one, merging nested compounds. */
    public class_2487 copyFrom(class_2487 other) {
        other.entries.forEach((k, v) -> {
            if (v instanceof class_2487 c && entries.get(k) instanceof class_2487 mine) {
                mine.copyFrom(c);
            } else {
                entries.put(k, copyValue(v));
            }
        });
        return this;
    }

    private static Object copyValue(Object v) {
        if (v instanceof class_2487 c) return c.method_10553();
        if (v instanceof byte[] b) return b.clone();
        if (v instanceof int[] a) return a.clone();
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) out.add(copyValue(o));
            return out;
        }
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2487 other) || other.entries.size() != entries.size()) return false;
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            if (!valueEquals(e.getValue(), other.entries.get(e.getKey()))) return false;
        }
        return true;
    }

    private static boolean valueEquals(Object a, Object b) {
        if (a instanceof byte[] x && b instanceof byte[] y) return java.util.Arrays.equals(x, y);
        if (a instanceof int[] x && b instanceof int[] y) return java.util.Arrays.equals(x, y);
        return java.util.Objects.equals(a, b);
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            Object v = e.getValue();
            int vh = v instanceof byte[] b ? java.util.Arrays.hashCode(b)
                    : v instanceof int[] a ? java.util.Arrays.hashCode(a) : java.util.Objects.hashCode(v);
            h += e.getKey().hashCode() ^ vh;
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(format(e.getValue()));
        }
        return sb.append('}').toString();
    }

    private static String format(Object v) {
        if (v instanceof String s) return '"' + s.replace("\"", "\\\"") + '"';
        if (v instanceof byte[] b) return "[B;" + java.util.Arrays.toString(b).replaceAll("[\\[\\] ]", "") + "]";
        if (v instanceof int[] a) return "[I;" + java.util.Arrays.toString(a).replaceAll("[\\[\\] ]", "") + "]";
        if (v instanceof Byte b) return b + "b";
        if (v instanceof Long l) return l + "L";
        if (v instanceof Float f) return f + "f";
        if (v instanceof Double d) return d + "d";
        if (v instanceof List<?> l) {
            List<String> parts = new ArrayList<>();
            for (Object o : l) parts.add(format(o));
            return "[" + String.join(",", parts) + "]";
        }
        return String.valueOf(v);
    }
}
