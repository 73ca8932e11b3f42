// Stand-in for Architectury's LootEvent (dev.architectury.event.events.common.LootEvent).
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.server.MinecraftServer;

public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = hookModifyLootTable();

    interface ModifyLootTable {
        void modifyLootTable(class_5321<class_52> key, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(class_55.class_56 pool);
    }

    private static Event<ModifyLootTable> hookModifyLootTable() {
        Event<ModifyLootTable> event = EventFactory.of(listeners -> (key, context, builtin) -> {
            for (ModifyLootTable listener : listeners) {
                listener.modifyLootTable(key, context, builtin);
            }
        });
        // Here pools added through the context go straight to the table builder, and the event
        // fires from the server's modifier list.
        MinecraftServer.LOOT_TABLE_MODIFIERS.add((key, builder, builtin) ->
                event.invoker().modifyLootTable(key, builder::method_336, builtin));
        return event;
    }
}
