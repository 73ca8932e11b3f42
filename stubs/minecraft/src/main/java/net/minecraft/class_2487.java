// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound).
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public Set<String> method_10541() { return entries.keySet(); }

    public boolean isEmpty() { return entries.isEmpty(); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public void method_10548(String key, float value) { entries.put(key, value); }
    public void method_10549(String key, double value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    /**
     * Stores a copy, and method_10547 hands back another copy, unlike Minecraft's NbtCompound,
     * whose byte array tag keeps and returns the caller's array.
     */
    public void method_10570(String key, byte[] value) { entries.put(key, value.clone()); }
    public void method_10566(String key, class_2487 value) { entries.put(key, value); }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        entries.put(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    private Number number(String key) { return entries.get(key) instanceof Number n ? n : 0; }

    public int method_10550(String key) { return number(key).intValue(); }
    public long method_10537(String key) { return number(key).longValue(); }
    public float method_10583(String key) { return number(key).floatValue(); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public boolean method_10577(String key) { return number(key).byteValue() != 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public byte[] method_10547(String key) { return entries.get(key) instanceof byte[] b ? b.clone() : new byte[0]; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }

    public UUID method_25926(String key) {
        int[] a = (int[]) entries.get(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2487 c ? c.method_10553()
                : v instanceof byte[] b ? b.clone() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2487 other) || !other.entries.keySet().equals(entries.keySet())) return false;
        for (String k : entries.keySet()) {
            if (!Objects.deepEquals(entries.get(k), other.entries.get(k))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() { return entries.keySet().hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Values print with Java's own toString, without the quoting and SNBT type suffixes such
        // as b, L, f and d that Minecraft's NbtCompound writes.
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof byte[] b ? Arrays.toString(b) : v instanceof int[] a ? Arrays.toString(a) : v));
        return sb.append('}').toString();
    }
}
