package com.midadex.realmwalker.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.function.IntPredicate;

/**
 * Tasks run on a world's later ticks. {@code ServerWorldMixin} adds this to every server world,
 * supplying the clock and the storage; the scheduling itself lives here in the defaults.
 *
 * <p>Timed tasks are keyed by the absolute world tick they are due on. Tasks with no delay go to
 * the immediate list. Both are drained by {@link #updateScheduledTasksRealmwalker()} at the end
 * of each world tick.
 */
public interface WorldScheduler
{
    /** The world's tick counter. */
    long getWorldScheduleTime();

    /** Due tick to the tasks due on it. */
    Map<Long, List<Runnable>> getWorldScheduleTasks();

    /** Tasks to run at the next drain. */
    ArrayList<Runnable> getWorldImmediateTasks();

    /**
     * Runs {@code task} {@code delayTicks} world ticks from now. A delay of zero or less runs it
     * at the end of the current tick rather than inside the caller, so a task never re-enters the
     * code that queued it.
     */
    default void scheduleRealmwalker(int delayTicks, Runnable task)
    {
        if (delayTicks <= 0)
        {
            this.getWorldImmediateTasks().add(task);
            return;
        }
        long due = this.getWorldScheduleTime() + delayTicks;
        this.getWorldScheduleTasks().computeIfAbsent(due, tick -> new ArrayList<>()).add(task);
    }

    /**
     * Runs {@code task} {@code count} times, the first after {@code initialDelayTicks} and each
     * next one {@code delayBetweenTicks} later, handing it the 0-based run index.
     */
    default void repeatRealmwalker(int initialDelayTicks, int count, int delayBetweenTicks, IntConsumer task)
    {
        this.repeatWhileRealmwalker(initialDelayTicks, count, delayBetweenTicks, index ->
        {
            task.accept(index);
            return true;
        });
    }

    /**
     * Like {@link #repeatRealmwalker}, at most {@code maxCount} runs, but stops after the first
     * run for which {@code keepRepeating} returns false.
     */
    default void repeatWhileRealmwalker(int initialDelayTicks, int maxCount, int delayBetweenTicks,
                                        IntPredicate keepRepeating)
    {
        if (maxCount <= 0)
        {
            return;
        }
        this.scheduleRealmwalker(initialDelayTicks, () -> this.runRepeatStep(0, maxCount, delayBetweenTicks, keepRepeating));
    }

    /**
     * One run of a repeat. Each run queues the next only once it has run, so a cancelled repeat
     * leaves nothing behind in the queue.
     */
    private void runRepeatStep(int index, int maxCount, int delayBetweenTicks, IntPredicate keepRepeating)
    {
        if (keepRepeating.test(index) && index + 1 < maxCount)
        {
            this.scheduleRealmwalker(delayBetweenTicks,
                    () -> this.runRepeatStep(index + 1, maxCount, delayBetweenTicks, keepRepeating));
        }
    }

    /**
     * Runs every timed task due by now, then the immediate tasks. Each batch is taken out of its
     * storage before it runs, so tasks may queue more without a ConcurrentModificationException:
     * timed ones wait for their tick, immediate ones run in this same drain.
     */
    default void updateScheduledTasksRealmwalker()
    {
        long now = this.getWorldScheduleTime();
        Map<Long, List<Runnable>> scheduled = this.getWorldScheduleTasks();
        // Earlier ticks are included so nothing is stranded if the clock ever skips a tick.
        List<Long> due = new ArrayList<>();
        for (Long tick : scheduled.keySet())
        {
            if (tick <= now)
            {
                due.add(tick);
            }
        }
        due.sort(null);
        for (Long tick : due)
        {
            List<Runnable> tasks = scheduled.remove(tick);
            if (tasks != null)
            {
                tasks.forEach(Runnable::run);
            }
        }

        ArrayList<Runnable> immediate = this.getWorldImmediateTasks();
        while (!immediate.isEmpty())
        {
            List<Runnable> batch = new ArrayList<>(immediate);
            immediate.clear();
            batch.forEach(Runnable::run);
        }
    }
}
