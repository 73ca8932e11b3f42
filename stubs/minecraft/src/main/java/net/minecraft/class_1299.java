// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player",
            class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).eyeDimensions(0.6F, 1.8F, 1.62F).build());
    public static final class_1299<class_1542> field_6052 = register("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F).build());

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final int maxTrackingRange;
    private final int trackingTickInterval;
    private class_5132 defaultAttributes;

    private static <T extends class_1297> class_1299<T> register(String path, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), type);
    }

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int maxTrackingRange, int trackingTickInterval) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.maxTrackingRange = maxTrackingRange;
        this.trackingTickInterval = trackingTickInterval;
    }

    /** Creates a new entity of this type in the world (not yet spawned); null when the type cannot be built this way. */
    public T method_5883(class_1937 world) {
        // Always calls the factory here; Minecraft's EntityType.create first returns null when the
        // type's required features are not enabled in the world.
        return factory.create(this, world);
    }

    public class_4048 method_18386() { return dimensions; }
    public float getWidth() { return dimensions.width(); }

    /** Default attributes of living entities of this type (set by the attribute registry). */
    public void setDefaultAttributes(class_5132 attributes) { this.defaultAttributes = attributes; }
    public class_5132 getDefaultAttributes() { return defaultAttributes; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "EntityType[unregistered]" : id.toString();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.dimensions = class_4048.method_18385(width, height);
            return this;
        }

        public class_1300<T> eyeDimensions(float width, float height, float eyeHeight) {
            this.dimensions = new class_4048(width, height, eyeHeight, false);
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        public class_1300<T> method_27300(int trackingTickInterval) {
            this.trackingTickInterval = trackingTickInterval;
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(factory, spawnGroup, dimensions, maxTrackingRange, trackingTickInterval);
        }
    }
}
