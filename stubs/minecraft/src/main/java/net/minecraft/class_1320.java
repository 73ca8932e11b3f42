// Stand-in for Minecraft's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute).
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public double method_6180() { return fallback; }

    /** Keeps a computed value in the attribute's range (unbounded here; see class_1329). */
    public double method_6165(double value) {
        return value;
    }

    @Override
    public String toString() { return translationKey; }
}
