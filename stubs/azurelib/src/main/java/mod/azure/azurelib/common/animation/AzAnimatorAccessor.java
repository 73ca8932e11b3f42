// Stand-in for AzureLib's per-entity animator storage (mod.azure.azurelib.common.animation.AzAnimatorAccessor).
package mod.azure.azurelib.common.animation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import mod.azure.azurelib.common.animation.controller.AzAnimationController;

import net.minecraft.class_1297;

/**
 * Holds each entity's animator (one per entity object, made on first need) and, per entity class,
 * the animator provider its renderer was given.
 */
public final class AzAnimatorAccessor {

    private static final Map<Class<?>, Supplier<? extends AzAnimator<?>>> PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<class_1297, AzAnimator<?>> ANIMATORS = Collections.synchronizedMap(new WeakHashMap<>());

    private AzAnimatorAccessor() {
    }

    /** Entities of this class and its subclasses get their animators from the provider. */
    public static void registerProvider(Class<?> entityClass, Supplier<? extends AzAnimator<?>> provider) {
        PROVIDERS.put(entityClass, provider);
    }

    /** The entity's animator, or null when it has none yet. */
    public static AzAnimator<?> get(class_1297 entity) {
        return ANIMATORS.get(entity);
    }

    /** The entity's animator, made by the provider registered for its class (or a superclass); null when none is. */
    public static AzAnimator<?> getOrCreate(class_1297 entity) {
        AzAnimator<?> animator = ANIMATORS.get(entity);
        if (animator != null) {
            return animator;
        }
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            Supplier<? extends AzAnimator<?>> provider = PROVIDERS.get(type);
            if (provider != null) {
                return attach(entity, provider.get());
            }
        }
        return null;
    }

    /** The entity's animator, made by the given provider if it has none yet. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> AzAnimator<T> getOrCreate(T entity, Supplier<? extends AzAnimator<T>> provider) {
        AzAnimator<?> animator = ANIMATORS.get(entity);
        return (AzAnimator<T>) (animator != null ? animator : attach(entity, provider.get()));
    }

    /** Name of the animation playing on the entity's controller, or null when nothing plays there. */
    public static String currentAnimation(class_1297 entity, String controllerName) {
        AzAnimator<?> animator = get(entity);
        if (animator == null) {
            return null;
        }
        AzAnimationController<?> controller = animator.getControllerContainer().get(controllerName);
        if (controller == null || controller.getCurrentAnimation() == null) {
            return null;
        }
        return controller.getCurrentAnimation().name();
    }

    @SuppressWarnings("unchecked")
    private static <T> AzAnimator<T> attach(class_1297 entity, AzAnimator<?> made) {
        AzAnimator<T> animator = (AzAnimator<T>) made;
        animator.attach((T) entity);
        ANIMATORS.put(entity, animator);
        return animator;
    }
}
