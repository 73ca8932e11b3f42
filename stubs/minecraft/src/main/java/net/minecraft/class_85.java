// Stand-in for Minecraft's LeafEntry (net.minecraft.loot.entry.LeafEntry).
package net.minecraft;

import java.util.List;

/** An entry that yields loot itself, with a weight. */
public abstract class class_85 extends class_79 {
    private final int weight;

    protected class_85(int weight, List<class_5341> conditions) {
        super(conditions);
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    /** LeafEntry.Builder */
    public abstract static class class_86 extends class_79.class_80 {
        protected int weight = 1;
    }
}
