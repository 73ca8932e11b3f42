// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** A creative tab: a title, an icon and the stacks it lists, in the order they were added. */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private class_1799 icon;
    private final List<class_1799> displayStacks = new ArrayList<>();

    public class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
    }

    public class_2561 method_7737() { return displayName; }

    /** The icon stack, made on first request (items are registered by then). */
    public class_1799 method_7747() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    public void addDisplayStack(class_1799 stack) { displayStacks.add(stack); }

    public List<class_1799> getDisplayStacks() { return Collections.unmodifiableList(displayStacks); }

    public boolean contains(class_1792 item) {
        return displayStacks.stream().anyMatch(s -> s.method_7909() == item);
    }

    @Override
    public String toString() { return "ItemGroup[" + displayName.getString() + "]"; }
}
