// Stand-in for AzureLib's entity renderer (mod.azure.azurelib.common.render.entity.AzEntityRenderer).
package mod.azure.azurelib.common.render.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.AzAnimatorAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

/**
 * Renders an entity with a geo model, texture, render layer and animator from its config. The
 * stand-in draws no pixels: each render leaves a {@link Draw} record of what it would have drawn.
 * On construction the config's animator provider is registered for the entity class named by the
 * subclass's type argument, so commands sent for such entities find their animators.
 */
public class AzEntityRenderer<T extends class_1297> extends class_897<T> {

    /** What one render drew; {@code animations} maps each playing controller to its animation. */
    public record Draw(int entityId, class_2960 model, class_2960 texture, class_1921 renderLayer,
                       Map<String, String> animations, int light) {

        /** The animation of the first playing controller, or null. */
        public String animation() {
            return animations.isEmpty() ? null : animations.values().iterator().next();
        }
    }

    private final AzEntityRendererConfig<? super T> config;
    private final AzEntityModelRenderer<T> modelRenderer;
    private final AzEntityRendererPipelineContext<T> pipelineContext;
    private final List<Draw> draws = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public AzEntityRenderer(AzEntityRendererConfig<? super T> config, class_5617.class_5618 context) {
        super(context);
        this.config = config;
        this.modelRenderer = (AzEntityModelRenderer<T>) config.modelRendererFactory().apply(this);
        this.pipelineContext = (AzEntityRendererPipelineContext<T>) config.pipelineContextFactory().apply(this);
        Class<?> entityClass = entityClass();
        if (config.animatorProvider() != null && entityClass != null) {
            AzAnimatorAccessor.registerProvider(entityClass, config.animatorProvider());
        }
    }

    public AzEntityRendererConfig<? super T> config() {
        return config;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        pipelineContext.populate(entity, matrices, vertexConsumers, light, tickDelta);
        matrices.method_22903();
        // Models face south; turn the model to the entity's yaw.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - yaw));
        modelRenderer.render(pipelineContext, animatorFor(entity));
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return config.textureLocation(entity);
    }

    /** The entity's animator (made by the config's provider on first need), or null when the config has none. */
    @SuppressWarnings("unchecked")
    public AzAnimator<T> animatorFor(T entity) {
        Supplier<? extends AzAnimator<T>> provider = (Supplier<? extends AzAnimator<T>>) config.animatorProvider();
        return provider == null ? null : AzAnimatorAccessor.getOrCreate(entity, provider);
    }

    public void record(Draw draw) {
        draws.add(draw);
    }

    /** Every draw this renderer made, oldest first. */
    public List<Draw> getDraws() {
        return Collections.unmodifiableList(draws);
    }

    /** The latest draw, or null before the first render. */
    public Draw lastDraw() {
        return draws.isEmpty() ? null : draws.get(draws.size() - 1);
    }

    /** The entity class given as this renderer's type argument by its subclass, or null. */
    private Class<?> entityClass() {
        Class<?> type = getClass();
        while (type != null && type.getSuperclass() != AzEntityRenderer.class) {
            type = type.getSuperclass();
        }
        if (type == null) {
            return null;
        }
        Type generic = type.getGenericSuperclass();
        if (generic instanceof ParameterizedType parameterized
                && parameterized.getActualTypeArguments()[0] instanceof Class<?> entityClass) {
            return entityClass;
        }
        return null;
    }
}
