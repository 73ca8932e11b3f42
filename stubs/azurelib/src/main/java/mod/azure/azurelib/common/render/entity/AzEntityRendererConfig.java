// Stand-in for AzureLib's entity renderer settings (mod.azure.azurelib.common.render.entity.AzEntityRendererConfig).
package mod.azure.azurelib.common.render.entity;

import java.util.function.Function;
import java.util.function.Supplier;

import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

public final class AzEntityRendererConfig<T extends class_1297> {

    private final Builder<T> builder;

    private AzEntityRendererConfig(Builder<T> builder) {
        this.builder = builder;
    }

    public static <T extends class_1297> Builder<T> builder(Function<T, class_2960> modelLocation,
                                                          Function<T, class_2960> textureLocation) {
        return new Builder<>(modelLocation, textureLocation);
    }

    public class_2960 modelLocation(T entity) {
        return builder.modelLocation.apply(entity);
    }

    public class_2960 textureLocation(T entity) {
        return builder.textureLocation.apply(entity);
    }

    public class_1921 renderType(T entity) {
        return builder.renderType != null ? builder.renderType.apply(entity) : class_1921.method_23580(textureLocation(entity));
    }

    public Supplier<? extends AzEntityAnimator<?>> animatorProvider() {
        return builder.animatorProvider;
    }

    Function<AzEntityRenderer<?>, ? extends AzEntityModelRenderer<?>> modelRendererFactory() {
        return builder.modelRendererFactory;
    }

    Function<AzEntityRenderer<?>, ? extends AzEntityRendererPipelineContext<?>> pipelineContextFactory() {
        return builder.pipelineContextFactory;
    }

    public static final class Builder<T extends class_1297> {

        private final Function<T, class_2960> modelLocation;
        private final Function<T, class_2960> textureLocation;
        private Function<T, class_1921> renderType;
        private Supplier<? extends AzEntityAnimator<?>> animatorProvider;
        private Function<AzEntityRenderer<?>, ? extends AzEntityModelRenderer<?>> modelRendererFactory = AzEntityModelRenderer::new;
        private Function<AzEntityRenderer<?>, ? extends AzEntityRendererPipelineContext<?>> pipelineContextFactory = AzEntityRendererPipelineContext::new;

        private Builder(Function<T, class_2960> modelLocation, Function<T, class_2960> textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <E extends T> Builder<T> setModelRenderer(Function<AzEntityRenderer<E>, ? extends AzEntityModelRenderer<E>> factory) {
            this.modelRendererFactory = (Function) factory;
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <E extends T> Builder<T> setPipelineContext(Function<AzEntityRenderer<E>, ? extends AzEntityRendererPipelineContext<E>> factory) {
            this.pipelineContextFactory = (Function) factory;
            return this;
        }

        public <E extends T> Builder<T> setAnimatorProvider(Supplier<? extends AzEntityAnimator<E>> provider) {
            this.animatorProvider = provider;
            return this;
        }

        public Builder<T> setRenderType(class_1921 renderType) {
            this.renderType = entity -> renderType;
            return this;
        }

        public Builder<T> setRenderType(Function<T, class_1921> renderType) {
            this.renderType = renderType;
            return this;
        }

        public AzEntityRendererConfig<T> build() {
            return new AzEntityRendererConfig<>(this);
        }
    }
}
