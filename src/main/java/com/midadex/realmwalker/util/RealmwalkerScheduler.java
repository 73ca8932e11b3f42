package com.midadex.realmwalker.util;

import java.util.function.IntConsumer;
import java.util.function.IntPredicate;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Static door into the spell scheduler for Realmwalker callers.
 *
 * <p>It exposes only the three primitives the spell layer needs - a delayed
 * {@link #schedule}, a {@link #repeat(class_1937, int, int, int,
 * IntConsumer)}, and a predicate-gated {@link #repeatWhile(class_1937, int, int,
 * int, IntPredicate)} that cancels early when its condition breaks. Everything is
 * keyed by world ticks and only runs on the server world.
 */
public final class RealmwalkerScheduler
{
    private RealmwalkerScheduler()
    {
    }

    /**
     * Gives null for any world that is not a class_3218 carrying the mixin. Every caller treats
     * null as "do nothing", so such worlds get a silent no-op rather than an exception.
     */
    static WorldScheduler of(class_1937 world)
    {
        if (world instanceof class_3218 serverWorld && serverWorld instanceof WorldScheduler scheduler)
        {
            return scheduler;
        }

        return null;
    }

    public static void schedule(class_1937 world, int delayTicks, Runnable task)
    {
        var scheduler = of(world);
        if (scheduler != null)
        {
            scheduler.scheduleRealmwalker(delayTicks, task);
        }
    }

    /**
     * count and delayBetweenTicks are passed on unclamped. SpellSequencer, which goes through of()
     * directly, raises its intervals to at least one tick itself.
     */
    public static void repeat(class_1937 world, int initialDelayTicks, int count, int delayBetweenTicks, IntConsumer task)
    {
        var scheduler = of(world);
        if (scheduler != null)
        {
            scheduler.repeatRealmwalker(initialDelayTicks, count, delayBetweenTicks, task);
        }
    }

    /**
     * Repeat {@code task} up to {@code maxCount} times spaced {@code delayBetweenTicks}
     * apart, canceling early the first time {@code keepRepeating} returns {@code false}.
     * Provided by the {@code WorldScheduler} API's {@code repeatWhileRealmwalker}.
     */
    public static void repeatWhile(class_1937 world, int initialDelayTicks, int maxCount, int delayBetweenTicks,
                                   IntPredicate keepRepeating)
    {
        // keepRepeating is handed on as is. Early cancelling is left to repeatWhileRealmwalker.
        var scheduler = of(world);
        if (scheduler != null)
        {
            scheduler.repeatWhileRealmwalker(initialDelayTicks, maxCount, delayBetweenTicks, keepRepeating);
        }
    }
}
