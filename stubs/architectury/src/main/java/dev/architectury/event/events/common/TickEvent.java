// Stand-in for Architectury's TickEvent (dev.architectury.event.events.common.TickEvent).
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public interface TickEvent<T> {
    Event<ServerLevelTick> SERVER_LEVEL_POST = hookServerLevelPost();

    void tick(T instance);

    interface ServerLevelTick extends TickEvent<class_3218> {}

    private static Event<ServerLevelTick> hookServerLevelPost() {
        Event<ServerLevelTick> event = EventFactory.of(listeners -> world -> {
            for (ServerLevelTick listener : List.copyOf(listeners)) {
                listener.tick(world);
            }
        });
        // In this stub it fires from the server's per-world post-tick list, not Architectury's
        // platform hooks.
        MinecraftServer.WORLD_POST_TICK.add(world -> event.invoker().tick(world));
        return event;
    }
}
