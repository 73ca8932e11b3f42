// Stand-in for Minecraft's VoxelShape (net.minecraft.util.shape.VoxelShape).
package net.minecraft;

import java.util.List;

/** A shape made of boxes in block-local coordinates (0..1). */
public final class class_265 {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));

    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty */
    public boolean method_1110() {
        return this.boxes.isEmpty();
    }

    /** Whether the shape, placed at block (x, y, z), overlaps the box. */
    public boolean intersects(class_238 box, int x, int y, int z) {
        for (class_238 b : this.boxes) {
            class_238 placed = new class_238(b.field_1323 + x, b.field_1322 + y, b.field_1321 + z,
                    b.field_1320 + x, b.field_1325 + y, b.field_1324 + z);
            if (placed.method_994(box)) {
                return true;
            }
        }
        return false;
    }
}
