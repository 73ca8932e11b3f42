// Stand-in for AzureLib's entity render pipeline context (mod.azure.azurelib.common.render.entity.AzEntityRendererPipelineContext).
package mod.azure.azurelib.common.render.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/** The state of the draw in progress: which entity, with what matrices, buffers, light and layer. */
public class AzEntityRendererPipelineContext<T extends class_1297> {

    private final AzEntityRenderer<T> renderer;
    private T entity;
    private class_4587 matrices;
    private class_4597 vertexConsumers;
    private int light;
    private float tickDelta;
    private class_1921 renderLayer;

    public AzEntityRendererPipelineContext(AzEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    /** Fills the context for drawing one entity. */
    public void populate(T entity, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
        this.entity = entity;
        this.matrices = matrices;
        this.vertexConsumers = vertexConsumers;
        this.light = light;
        this.tickDelta = tickDelta;
        this.renderLayer = renderer.config().renderType(entity);
    }

    public AzEntityRenderer<T> renderer() {
        return renderer;
    }

    public T entity() {
        return entity;
    }

    public class_4587 matrices() {
        return matrices;
    }

    public class_4597 vertexConsumers() {
        return vertexConsumers;
    }

    public int light() {
        return light;
    }

    public float tickDelta() {
        return tickDelta;
    }

    public class_1921 renderLayer() {
        return renderLayer;
    }
}
