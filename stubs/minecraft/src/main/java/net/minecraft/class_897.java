// Stand-in for Minecraft's EntityRenderer (net.minecraft.client.render.entity.EntityRenderer).
package net.minecraft;

/** Draws one kind of entity; the base part counts the draws it was asked for. */
public abstract class class_897<T extends class_1297> {
    protected final class_5617.class_5618 context;
    private int renderCount;

    protected class_897(class_5617.class_5618 ctx) {
        this.context = ctx;
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        renderCount++;
    }

    public abstract class_2960 method_3931(T entity);

    /** How many times the base render ran. */
    public int getRenderCount() { return renderCount; }
}
