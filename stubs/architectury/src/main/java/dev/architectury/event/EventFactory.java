// Stand-in for Architectury's EventFactory (dev.architectury.event.EventFactory).
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /** An event whose invoker is built by {@code function} over the live listener list. */
    public static <T> Event<T> of(Function<List<T>, T> function) {
        return new ListEvent<>(function);
    }

    private static final class ListEvent<T> implements Event<T> {
        private final List<T> listeners = new ArrayList<>();
        private final T invoker;

        ListEvent(Function<List<T>, T> function) {
            this.invoker = function.apply(listeners);
        }

        @Override
        public T invoker() {
            return invoker;
        }

        @Override
        public void register(T listener) {
            listeners.add(listener);
        }

        @Override
        public void unregister(T listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean isRegistered(T listener) {
            return listeners.contains(listener);
        }
    }
}
