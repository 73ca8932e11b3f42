// Stand-in for AzureLib's entity renderer settings (mod.azure.azurelib.common.render.entity.AzEntityRendererConfig).
package mod.azure.azurelib.common.render.entity;

import java.util.function.Function;
import java.util.function.Supplier;

import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

/**
 * What an {@link AzEntityRenderer} draws: the model and texture per entity, the render layer, the
 * animator provider, and the factories of its model renderer and pipeline context. The factories
 * may be typed to a subclass of the config's entity type (the builder is usually made with
 * untyped lambdas); the renderer hands them itself.
 */
public final class AzEntityRendererConfig<T extends class_1297> {

    private final Function<T, class_2960> modelLocation;
    private final Function<T, class_2960> textureLocation;
    private final Function<T, class_1921> renderType;
    private final Supplier<? extends AzEntityAnimator<?>> animatorProvider;
    private final Function<AzEntityRenderer<?>, ? extends AzEntityModelRenderer<?>> modelRendererFactory;
    private final Function<AzEntityRenderer<?>, ? extends AzEntityRendererPipelineContext<?>> pipelineContextFactory;

    private AzEntityRendererConfig(Builder<T> builder) {
        this.modelLocation = builder.modelLocation;
        this.textureLocation = builder.textureLocation;
        Function<T, class_2960> texture = builder.textureLocation;
        this.renderType = builder.renderType != null ? builder.renderType : entity -> class_1921.method_23580(texture.apply(entity));
        this.animatorProvider = builder.animatorProvider;
        this.modelRendererFactory = builder.modelRendererFactory;
        this.pipelineContextFactory = builder.pipelineContextFactory;
    }

    public static <T extends class_1297> Builder<T> builder(Function<T, class_2960> modelLocation,
                                                          Function<T, class_2960> textureLocation) {
        return new Builder<>(modelLocation, textureLocation);
    }

    public class_2960 modelLocation(T entity) {
        return modelLocation.apply(entity);
    }

    public class_2960 textureLocation(T entity) {
        return textureLocation.apply(entity);
    }

    public class_1921 renderType(T entity) {
        return renderType.apply(entity);
    }

    /** Makes a fresh animator for one entity; null when the renderer animates nothing. */
    public Supplier<? extends AzEntityAnimator<?>> animatorProvider() {
        return animatorProvider;
    }

    Function<AzEntityRenderer<?>, ? extends AzEntityModelRenderer<?>> modelRendererFactory() {
        return modelRendererFactory;
    }

    Function<AzEntityRenderer<?>, ? extends AzEntityRendererPipelineContext<?>> pipelineContextFactory() {
        return pipelineContextFactory;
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
