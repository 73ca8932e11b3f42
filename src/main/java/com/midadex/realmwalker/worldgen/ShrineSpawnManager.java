package com.midadex.realmwalker.worldgen;

import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import dev.architectury.event.events.common.TickEvent;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/**
 * Spawns the simulacrum atop a shrine's center block once the shrine's chunk has loaded.
 * The shrine feature places blocks during chunk generation, so spawning happens later,
 * in a server-tick drain. A pending spot is removed before its simulacrum is spawned.
 */
public final class ShrineSpawnManager
{
    /** A pending shrine spot, anchored in a specific dimension. */
    private record Pending(class_5321<class_1937> world, class_2338 pos)
    {
    }

    /** The key of a pending spot: its dimension and its chunk position. */
    private record Spot(class_5321<class_1937> world, long chunk)
    {
    }

    /**
     * Keys hold the dimension and the chunk position, so a later shrine with the same chunk
     * replaces the earlier entry only in the same dimension. The concurrent map lets markPending
     * run during chunk generation while drain iterates on the tick.
     */
    private static final Map<Spot, Pending> PENDING = new ConcurrentHashMap<>();

    private ShrineSpawnManager()
    {
    }

    public static void markPending(class_3218 world, class_2338 pos)
    {
        // drain rebuilds the chunk position from this key, so the key must stay round-trippable.
        PENDING.put(new Spot(world.method_27983(), new class_1923(pos).method_8324()), new Pending(world.method_27983(), pos));
    }

    public static void register()
    {
        TickEvent.SERVER_LEVEL_POST.register(ShrineSpawnManager::drain);
    }

    private static void drain(class_3218 world)
    {
        if (PENDING.isEmpty())
        {
            return;
        }
        // This iterator is weakly consistent and supports remove. Entries added during the loop
        // may be seen now or on the next tick.
        Iterator<Map.Entry<Spot, Pending>> iterator = PENDING.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<Spot, Pending> entry = iterator.next();
            Pending pending = entry.getValue();
            // Each world drains only its own entries, so entries from other dimensions stay queued
            // until their world ticks.
            if (!pending.world().equals(world.method_27983()))
            {
                continue; // a different dimension - drain it when its world ticks
            }
            class_1923 chunk = new class_1923(entry.getKey().chunk());
            if (!world.method_14178().method_12123(chunk.field_9181, chunk.field_9180))
            {
                continue; // chunk not loaded yet - try again next tick
            }
            // Removed first, so a spot whose spawn fails or returns early is never retried.
            iterator.remove();
            spawn(world, pending.pos());
        }
    }

    private static void spawn(class_3218 world, class_2338 ground)
    {
        RealmwalkerSimulacrumEntity simulacrum = RealmwalkerEntities.SIMULACRUM.method_5883(world);
        if (simulacrum == null)
        {
            return;
        }
        // Stand on top of the center block, facing a random direction.
        simulacrum.method_5808(ground.method_10263() + 0.5, ground.method_10084().method_10264(), ground.method_10260() + 0.5,
                world.method_8409().method_43057() * 360.0F, 0.0F);
        simulacrum.randomize();
        simulacrum.setAnchorPos(ground);
        if (!world.method_8649(simulacrum))
        {
            simulacrum.method_31472();
        }
    }
}
