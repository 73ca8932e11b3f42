// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Components are a plain map copied from the item, not Minecraft's layered component map.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    public static final List<TooltipListener> TOOLTIP_LISTENERS = new CopyOnWriteArrayList<>();

    public interface TooltipListener {
        void append(class_1799 stack, List<class_2561> lines, class_1792.class_9635 context, class_1836 type);
    }

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        if (this.item != null) components.putAll(this.item.components);
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { this.count -= amount; }

    /**
     * An empty stack is copied as a new stack, where Minecraft returns the shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) components.put(type, value);
        return previous;
    }

    public int method_7914() { return method_57825(class_9334.MAX_STACK_SIZE, 1); }

    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        // Minecraft's tooltip adds more lines, such as enchantments and attribute modifiers.
        lines.add(class_2561.method_43470("").method_10852(method_7909().method_7864(this))
                .method_27692(method_57825(class_9334.RARITY, class_1814.field_8906).formatting));
        method_7909().method_7851(this, context, lines, type);
        for (TooltipListener listener : TOOLTIP_LISTENERS) listener.append(this, lines, context, type);
        return lines;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.components.equals(b.components);
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
