// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory).
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /**
     * This context carries only an item renderer, unlike Minecraft's full context.
     */
    final class class_5618 {
        private final class_918 itemRenderer = new class_918();

        public class_918 method_32168() { return itemRenderer; }
    }
}
