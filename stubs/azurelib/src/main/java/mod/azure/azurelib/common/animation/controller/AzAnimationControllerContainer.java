// Stand-in for AzureLib's controller container (mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer).
package mod.azure.azurelib.common.animation.controller;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An animator's controllers, by name. */
public class AzAnimationControllerContainer<T> {

    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    public void add(AzAnimationController<T> controller) {
        if (controllers.putIfAbsent(controller.name(), controller) != null) {
            throw new IllegalArgumentException("Duplicate animation controller " + controller.name());
        }
    }

    /** The controller of that name, or null. */
    public AzAnimationController<T> get(String name) {
        return controllers.get(name);
    }

    public Collection<AzAnimationController<T>> getAll() {
        return Collections.unmodifiableCollection(controllers.values());
    }
}
