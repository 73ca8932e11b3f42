// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** An item, a count and the stack's components (the item's defaults plus this stack's changes). */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    /** Tooltip hooks run at the end of every getTooltip (Architectury's ClientTooltipEvent.ITEM). */
    public static final List<TooltipListener> TOOLTIP_LISTENERS = new CopyOnWriteArrayList<>();

    public interface TooltipListener {
        void append(class_1799 stack, List<class_2561> lines, class_1792.class_9635 context, class_1836 type);
    }

    private final class_1792 item;
    private int count;
    /** Changes over the item's default components; a null value removes the default. */
    private final Map<class_9331<?>, Object> changes = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { method_7939(count - amount); }

    public void method_7933(int amount) { method_7939(count + amount); }

    /** Takes up to amount items off this stack into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public class_1799 method_7972() { return method_46651(count); }

    public class_1799 method_46651(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.changes.putAll(changes);
        return copy;
    }

    // ---- components ----

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) return null;
        if (changes.containsKey(type)) return (T) changes.get(type);
        return (T) item.method_57347().get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) { return method_57824(type) != null; }

    /** Sets the component and answers its previous value. */
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (method_7960()) throw new IllegalStateException("Cannot set components on an empty stack");
        @SuppressWarnings("unchecked")
        T previous = (T) method_57824(type);
        changes.put(type, value);
        return previous;
    }

    /** Removes the component and answers its previous value. */
    public <T> T method_57381(class_9331<? extends T> type) {
        T previous = method_57824(type);
        changes.put(type, null);
        return previous;
    }

    /** Every component the stack has: the item's defaults with this stack's changes applied. */
    public Map<class_9331<?>, Object> getComponents() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>();
        if (method_7960()) return all;
        all.putAll(item.method_57347());
        changes.forEach((type, value) -> {
            if (value == null) all.remove(type); else all.put(type, value);
        });
        return Collections.unmodifiableMap(all);
    }

    public int method_7914() { return method_57825(class_9334.MAX_STACK_SIZE, 1); }

    public boolean method_7946() { return method_7914() > 1 && !method_7963(); }

    public int method_7936() { return method_57825(class_9334.MAX_DAMAGE, 0); }

    public int method_7919() { return class_3532.method_15340(method_57825(class_9334.DAMAGE, 0), 0, method_7936()); }

    public void method_7974(int damage) { method_57379(class_9334.DAMAGE, class_3532.method_15340(damage, 0, method_7936())); }

    public boolean method_7963() { return method_57826(class_9334.MAX_DAMAGE) && method_57826(class_9334.DAMAGE); }

    /** Adds wear; a stack worn past its durability is used up. */
    public void damage(int amount) {
        if (!method_7963() || amount <= 0) return;
        int damage = method_7919() + amount;
        if (damage >= method_7936()) {
            method_7934(1);
            changes.put(class_9334.DAMAGE, 0);
        } else {
            method_7974(damage);
        }
    }

    public class_1814 method_7932() { return method_57825(class_9334.RARITY, class_1814.field_8906); }

    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.CUSTOM_NAME);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    /** Name line in the rarity's colour, the item's own lines, then every tooltip listener's. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.empty().method_10852(method_7964()).method_27692(method_7932().getFormatting()));
        method_7909().method_7851(this, context, lines, type);
        for (TooltipListener listener : TOOLTIP_LISTENERS) listener.append(this, lines, context, type);
        return lines;
    }

    // ---- comparisons ----

    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return method_7984(a, b) && Objects.equals(a.getComponents(), b.getComponents());
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
