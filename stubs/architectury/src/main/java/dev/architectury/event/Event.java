// Stand-in for Architectury's Event (dev.architectury.event.Event).
package dev.architectury.event;

/** A list of listeners and one invoker that calls each of them in registration order. */
public interface Event<T> {
    T invoker();

    void register(T listener);

    void unregister(T listener);

    boolean isRegistered(T listener);
}
