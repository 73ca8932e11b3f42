// Stand-in for AzureLib's entity model renderer (mod.azure.azurelib.common.render.entity.AzEntityModelRenderer).
package mod.azure.azurelib.common.render.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;

import net.minecraft.class_1297;

/**
 * Draws the model of the entity in the context. The stand-in draws no vertices: it takes the
 * render layer's buffer and hands the renderer a record of the model, texture, render layer and
 * the animations playing.
 */
public class AzEntityModelRenderer<T extends class_1297> {

    private final AzEntityRenderer<T> renderer;

    public AzEntityModelRenderer(AzEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public AzEntityRenderer<T> renderer() {
        return renderer;
    }

    /** @param animator the entity's animator, or null when the renderer animates nothing */
    public void render(AzEntityRendererPipelineContext<T> context, AzAnimator<T> animator) {
        T entity = context.entity();
        if (context.vertexConsumers() != null) {
            // The buffer of the render layer is where the model's vertices would go.
            context.vertexConsumers().getBuffer(context.renderLayer());
        }
        Map<String, String> animations = new LinkedHashMap<>();
        if (animator != null) {
            for (AzAnimationController<T> controller : animator.getControllerContainer().getAll()) {
                if (controller.getCurrentAnimation() != null) {
                    animations.put(controller.name(), controller.getCurrentAnimation().name());
                }
            }
        }
        renderer.record(new AzEntityRenderer.Draw(entity.method_5628(),
                renderer.config().modelLocation(entity), renderer.method_3931(entity),
                context.renderLayer(), Collections.unmodifiableMap(animations), context.light()));
    }
}
