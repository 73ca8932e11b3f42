// Stand-in for Minecraft's ItemCooldownManager (net.minecraft.entity.player.ItemCooldownManager).
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Entry> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    /** Fraction of the cooldown still left (1 at the start, 0 when over or none). */
    public float method_7905(class_1792 item, float tickDelta) {
        Entry entry = entries.get(item);
        if (entry == null) return 0.0F;
        float total = entry.endTick - entry.startTick;
        float left = entry.endTick - (tick + tickDelta);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** Ticks left on the item's cooldown. */
    public int getRemainingTicks(class_1792 item) {
        Entry entry = entries.get(item);
        return entry == null ? 0 : Math.max(0, entry.endTick - tick);
    }

    /** Advances one tick and drops finished cooldowns. */
    public void method_7903() {
        tick++;
        Iterator<Entry> it = entries.values().iterator();
        while (it.hasNext()) {
            if (it.next().endTick <= tick) it.remove();
        }
    }

    public void method_7906(class_1792 item, int duration) {
        if (duration <= 0) {
            entries.remove(item);
            return;
        }
        entries.put(item, new Entry(tick, tick + duration));
    }

    private record Entry(int startTick, int endTick) {
    }
}
