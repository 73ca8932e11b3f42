// Stand-in for Minecraft's ClampedEntityAttribute (net.minecraft.entity.attribute.ClampedEntityAttribute).
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double minValue;
    private final double maxValue;

    public class_1329(String translationKey, double fallback, double minValue, double maxValue) {
        super(translationKey, fallback);
        if (minValue > maxValue) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (fallback < minValue) throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        if (fallback > maxValue) throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }
}
