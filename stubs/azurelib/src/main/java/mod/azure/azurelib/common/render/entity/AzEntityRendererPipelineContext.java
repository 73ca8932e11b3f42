// Stand-in for AzureLib's entity render pipeline context (mod.azure.azurelib.common.render.entity.AzEntityRendererPipelineContext).
package mod.azure.azurelib.common.render.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_4597;

public class AzEntityRendererPipelineContext<T extends class_1297> {

    private final AzEntityRenderer<T> renderer;
    private T entity;
    private class_4597 vertexConsumers;
    private class_1921 renderLayer;

    public AzEntityRendererPipelineContext(AzEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void populate(T entity, class_4597 vertexConsumers) {
        this.entity = entity;
        this.vertexConsumers = vertexConsumers;
        this.renderLayer = renderer.config().renderType(entity);
    }

    public T entity() {
        return entity;
    }

    public class_4597 vertexConsumers() {
        return vertexConsumers;
    }

    public class_1921 renderLayer() {
        return renderLayer;
    }
}
