// Stand-in for Architectury's EventFactory (dev.architectury.event.EventFactory).
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /**
     * Here the invoker is built once, at creation; Architectury's events can also unregister
     * listeners.
     */
    public static <T> Event<T> of(Function<List<T>, T> function) {
        List<T> listeners = new ArrayList<>();
        T invoker = function.apply(listeners);
        return new Event<>() {
            @Override
            public T invoker() {
                return invoker;
            }

            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
    }
}
