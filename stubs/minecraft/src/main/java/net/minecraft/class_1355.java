// Stand-in for Minecraft's GoalSelector (net.minecraft.entity.ai.goal.GoalSelector).
package net.minecraft;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_1355 {
    private final Map<class_1352.class_4134, Prioritized> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    private final Set<Prioritized> goals = new LinkedHashSet<>();
    /**
     * Nothing in this stub ever adds to disabledControls, so it stays empty and no goal is stopped
     * or held back for a disabled control. Minecraft's GoalSelector fills this set through its
     * disable-control calls.
     */
    private final EnumSet<class_1352.class_4134> disabledControls = EnumSet.noneOf(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
    }

    /**
     * Full update: stops running goals that may not continue or use a disabled control, starts
     * goals whose controls are free or held by a lower-priority (higher number) interruptible
     * goal, then ticks every running goal.
     */
    public void method_6275() {
        for (Prioritized p : goals) {
            if (p.running && (usesDisabled(p) || !p.goal.method_6266())) {
                p.stop();
            }
        }
        goalsByControl.entrySet().removeIf(e -> !e.getValue().running);
        for (Prioritized p : goals) {
            if (!p.running && !usesDisabled(p) && canReplaceAll(p) && p.goal.method_6264()) {
                for (class_1352.class_4134 control : p.goal.method_6271()) {
                    Prioritized old = goalsByControl.get(control);
                    if (old != null && old.running) old.stop();
                    goalsByControl.put(control, p);
                }
                p.start();
            }
        }
        method_19048(true);
    }

    /** Ticks the running goals: all of them, or only those that ask to run every tick. */
    public void method_19048(boolean tickAll) {
        for (Prioritized p : goals) {
            if (p.running && (tickAll || p.goal.method_38846())) {
                p.goal.method_6268();
            }
        }
    }

    private boolean usesDisabled(Prioritized p) {
        for (class_1352.class_4134 control : p.goal.method_6271()) {
            if (disabledControls.contains(control)) return true;
        }
        return false;
    }

    private boolean canReplaceAll(Prioritized p) {
        for (class_1352.class_4134 control : p.goal.method_6271()) {
            Prioritized holder = goalsByControl.get(control);
            if (holder != null && holder.running && !(holder.goal.method_6267() && p.priority < holder.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class Prioritized {
        final int priority;
        final class_1352 goal;
        boolean running;

        Prioritized(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void start() {
            if (!running) {
                running = true;
                goal.method_6269();
            }
        }

        void stop() {
            if (running) {
                running = false;
                goal.method_6270();
            }
        }
    }
}
