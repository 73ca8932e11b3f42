// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_918 {
    public record RenderedItem(class_1799 stack, class_811 mode, int light, int overlay, Matrix4f matrix, class_1937 world, int seed) {}

    private final List<RenderedItem> rendered = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        // This only records a copy of the stack and matrix and ignores vertexConsumers, while
        // Minecraft's ItemRenderer draws the item.
        rendered.add(new RenderedItem(stack.method_7972(), mode, light, overlay, new Matrix4f(matrices.peekPositionMatrix()), world, seed));
    }

    public List<RenderedItem> getRenderedItems() { return rendered; }
}
