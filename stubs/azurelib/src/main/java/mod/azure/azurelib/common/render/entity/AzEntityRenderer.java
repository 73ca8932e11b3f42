// Stand-in for AzureLib's entity renderer (mod.azure.azurelib.common.render.entity.AzEntityRenderer).
package mod.azure.azurelib.common.render.entity;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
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

public class AzEntityRenderer<T extends class_1297> extends class_897<T> {

    public record Draw(class_2960 model, class_2960 texture, class_1921 renderLayer, Map<String, String> animations) {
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
        if (config.animatorProvider() != null && getClass().getGenericSuperclass() instanceof ParameterizedType type
                && type.getActualTypeArguments()[0] instanceof Class<?> entityClass) {
            AzAnimatorAccessor.registerProvider(entityClass, config.animatorProvider());
        }
    }

    public AzEntityRendererConfig<? super T> config() {
        return config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        pipelineContext.populate(entity, vertexConsumers);
        Supplier<? extends AzAnimator<T>> provider = (Supplier<? extends AzAnimator<T>>) config.animatorProvider();
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - yaw));
        modelRenderer.render(pipelineContext, provider == null ? null : AzAnimatorAccessor.getOrCreate(entity, provider));
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return config.textureLocation(entity);
    }

    void record(Draw draw) {
        draws.add(draw);
    }

    public List<Draw> getDraws() {
        return draws;
    }
}
