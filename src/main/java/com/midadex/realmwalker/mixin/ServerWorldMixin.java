package com.midadex.realmwalker.mixin;

import com.midadex.realmwalker.util.WorldScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hosts the per-world scheduled-task storage on every {@link class_3218} and
 * drains it at the end of each server tick.
 *
 * <p>The storage maps an absolute world tick to the tasks due on that tick, plus
 * a list of immediate tasks. Both are processed at the tail of {@code tick}.
 */
@Mixin(class_3218.class)
public abstract class ServerWorldMixin implements WorldScheduler
{
    @Override
    public long getWorldScheduleTime()
    {
        // The cast through Object is required because the mixin class is not a class_1937 at
        // compile time. At runtime `this` is the class_3218 instance the mixin is applied to.
        return ((class_1937) (Object) this).method_8510();
    }

    /**
     * Each world instance has its own map and list, so tasks queued on one world never run on
     * another.
     */
    private final Map<Long, List<Runnable>> realmwalker$scheduledTasks = new HashMap<>();
    private final ArrayList<Runnable> realmwalker$immediateTasks = new ArrayList<>();

    @Override
    public Map<Long, List<Runnable>> getWorldScheduleTasks()
    {
        return this.realmwalker$scheduledTasks;
    }

    @Override
    public ArrayList<Runnable> getWorldImmediateTasks()
    {
        return this.realmwalker$immediateTasks;
    }

    /**
     * Runs at TAIL, so tasks queued earlier in this same tick are drained before the tick ends.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void realmwalker$tick_TAIL(BooleanSupplier shouldKeepTicking, CallbackInfo ci)
    {
        this.updateScheduledTasksRealmwalker();
    }
}
