// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;

    public final class_1657 field_7546;
    public final List<class_1799> main = filled(MAIN_SIZE);
    public final List<class_1799> offHand = filled(1);
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private static List<class_1799> filled(int size) {
        List<class_1799> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(class_1799.field_8037);
        return list;
    }

    public int method_5439() { return main.size() + offHand.size(); }

    /** Slots 0-35 are the main inventory (0-8 the hotbar), slot 36 the off hand. */
    public class_1799 method_5438(int slot) {
        if (slot < main.size()) return main.get(slot);
        return offHand.get(slot - main.size());
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < main.size()) main.set(slot, stack);
        else offHand.set(slot - main.size(), stack);
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < HOTBAR_SIZE ? main.get(field_7545) : class_1799.field_8037;
    }

    public int method_7376() {
        for (int i = 0; i < main.size(); i++) {
            if (main.get(i).method_7960()) return i;
        }
        return -1;
    }

    /** How many of the item the inventory holds. */
    public int count(class_1792 item) {
        int total = 0;
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960() && stack.method_7909() == item) total += stack.method_7947();
        }
        return total;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack)
                && existing.method_7947() < existing.method_7914();
    }

    /** The selected hotbar slot first, then the off hand, then the main slots in order; -1 if none has room. */
    private int getOccupiedSlotWithRoomForStack(class_1799 stack) {
        if (canStackAddMore(method_5438(field_7545), stack)) return field_7545;
        if (canStackAddMore(method_5438(main.size()), stack)) return main.size();
        for (int i = 0; i < main.size(); i++) {
            if (canStackAddMore(main.get(i), stack)) return i;
        }
        return -1;
    }

    /** Moves as much of the stack as fits into one slot; returns how many are left in it. */
    private int addStack(class_1799 stack) {
        int slot = getOccupiedSlotWithRoomForStack(stack);
        if (slot == -1) slot = method_7376();
        if (slot == -1) return stack.method_7947();
        class_1799 existing = method_5438(slot);
        if (existing.method_7960()) {
            existing = stack.method_7972();
            existing.method_7939(0);
            method_5447(slot, existing);
        }
        int room = existing.method_7914() - existing.method_7947();
        int moved = Math.min(stack.method_7947(), room);
        if (moved == 0) return stack.method_7947();
        existing.method_7939(existing.method_7947() + moved);
        return stack.method_7947() - moved;
    }

    /**
     * Inserts the stack, merging into stacks of the same item (up to the max count) and then empty
     * slots; the given stack shrinks by what was moved. True if anything was moved (a creative
     * player takes everything).
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before;
        do {
            before = stack.method_7947();
            stack.method_7939(addStack(stack));
        } while (!stack.method_7960() && stack.method_7947() < before);
        if (stack.method_7947() == before && field_7546.method_7337()) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }
}
