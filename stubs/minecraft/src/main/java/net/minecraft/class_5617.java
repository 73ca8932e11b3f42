// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** What renderers are made with; here just the item renderer. */
    final class class_5618 {
        private final class_918 itemRenderer;

        public class_5618() { this(new class_918()); }

        public class_5618(class_918 itemRenderer) { this.itemRenderer = itemRenderer; }

        public class_918 method_32168() { return itemRenderer; }
    }
}
