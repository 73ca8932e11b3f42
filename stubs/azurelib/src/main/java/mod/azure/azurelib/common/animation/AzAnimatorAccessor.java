// Stand-in for AzureLib's per-entity animator storage (mod.azure.azurelib.common.animation.AzAnimatorAccessor).
package mod.azure.azurelib.common.animation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import mod.azure.azurelib.common.animation.controller.AzAnimationController;

import net.minecraft.class_1297;

public final class AzAnimatorAccessor {

    private static final Map<Class<?>, Supplier<? extends AzAnimator<?>>> PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<class_1297, AzAnimator<?>> ANIMATORS = Collections.synchronizedMap(new WeakHashMap<>());

    private AzAnimatorAccessor() {
    }

    public static void registerProvider(Class<?> entityClass, Supplier<? extends AzAnimator<?>> provider) {
        PROVIDERS.put(entityClass, provider);
    }

    public static AzAnimator<?> get(class_1297 entity) {
        return ANIMATORS.get(entity);
    }

    public static AzAnimator<?> getOrCreate(class_1297 entity) {
        AzAnimator<?> animator = ANIMATORS.get(entity);
        for (Class<?> type = entity.getClass(); animator == null && type != null; type = type.getSuperclass()) {
            Supplier<? extends AzAnimator<?>> provider = PROVIDERS.get(type);
            if (provider != null) {
                animator = attach(entity, provider.get());
            }
        }
        return animator;
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> AzAnimator<T> getOrCreate(T entity, Supplier<? extends AzAnimator<T>> provider) {
        AzAnimator<?> animator = ANIMATORS.get(entity);
        return (AzAnimator<T>) (animator != null ? animator : attach(entity, provider.get()));
    }

    public static String currentAnimation(class_1297 entity, String controllerName) {
        AzAnimator<?> animator = get(entity);
        AzAnimationController<?> controller = animator == null ? null : animator.getControllerContainer().get(controllerName);
        AzAnimation playing = controller == null ? null : controller.getCurrentAnimation();
        return playing == null ? null : playing.name();
    }

    @SuppressWarnings("unchecked")
    private static <T> AzAnimator<T> attach(class_1297 entity, AzAnimator<?> made) {
        AzAnimator<T> animator = (AzAnimator<T>) made;
        animator.attach((T) entity);
        ANIMATORS.put(entity, animator);
        return animator;
    }
}
