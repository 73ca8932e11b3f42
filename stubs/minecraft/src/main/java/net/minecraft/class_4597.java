// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** A provider that records each layer asked for and counts the vertices drawn into it. */
    final class Recording implements class_4597 {
        private final List<class_1921> layers = new ArrayList<>();
        private int vertices;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            layers.add(layer);
            return new class_4588() {
                @Override
                public class_4588 method_22912(float x, float y, float z) {
                    vertices++;
                    return this;
                }
            };
        }

        public List<class_1921> getLayers() { return Collections.unmodifiableList(layers); }

        public int getVertexCount() { return vertices; }
    }
}
