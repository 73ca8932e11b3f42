// Stand-in for AzureLib's entity model renderer (mod.azure.azurelib.common.render.entity.AzEntityModelRenderer).
package mod.azure.azurelib.common.render.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;

import net.minecraft.class_1297;

public class AzEntityModelRenderer<T extends class_1297> {

    private final AzEntityRenderer<T> renderer;

    public AzEntityModelRenderer(AzEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void render(AzEntityRendererPipelineContext<T> context, AzAnimator<T> animator) {
        T entity = context.entity();
        // Only fetches the layer's buffer and records a Draw with no vertices, whereas AzureLib
        // renders the model's bones into it.
        context.vertexConsumers().getBuffer(context.renderLayer());
        Map<String, String> animations = new LinkedHashMap<>();
        if (animator != null) {
            for (AzAnimationController<T> controller : animator.getControllerContainer().getAll()) {
                if (controller.getCurrentAnimation() != null) {
                    animations.put(controller.name(), controller.getCurrentAnimation().name());
                }
            }
        }
        renderer.record(new AzEntityRenderer.Draw(renderer.config().modelLocation(entity),
                renderer.method_3931(entity), context.renderLayer(), animations));
    }
}
