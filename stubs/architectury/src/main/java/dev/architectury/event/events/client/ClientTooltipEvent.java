// Stand-in for Architectury's ClientTooltipEvent (dev.architectury.event.events.client.ClientTooltipEvent).
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public interface ClientTooltipEvent {
    Event<Item> ITEM = hookItem();

    interface Item {
        void append(class_1799 stack, List<class_2561> lines, class_1792.class_9635 tooltipContext, class_1836 flag);
    }

    private static Event<Item> hookItem() {
        Event<Item> event = EventFactory.of(listeners -> (stack, lines, context, flag) -> {
            for (Item listener : listeners) {
                listener.append(stack, lines, context, flag);
            }
        });
        // In this stub the event fires from the item stack's tooltip listener list, not from
        // Architectury's platform hooks.
        class_1799.TOOLTIP_LISTENERS.add((stack, lines, context, flag) -> event.invoker().append(stack, lines, context, flag));
        return event;
    }
}
