// Stand-in for Minecraft's LootTable (net.minecraft.loot.LootTable).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A list of pools; generating rolls each pool in turn. */
public class class_52 {
    /** EMPTY */
    public static final class_52 field_948 = new class_52(List.of());

    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    /** builder */
    public static class_53 method_324() {
        return new class_53();
    }

    /** The key of the vanilla loot table minecraft:path. */
    public static class_5321<class_52> key(String path) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", path));
    }

    public List<class_55> getPools() {
        return this.pools;
    }

    /** Rolls every pool and returns the stacks produced. */
    public List<class_1799> generate(class_5819 random) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_55 pool : this.pools) {
            pool.addGeneratedLoot(stacks::add, random);
        }
        return stacks;
    }

    /** LootTable.Builder */
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        /** pool */
        public class_53 method_336(class_55.class_56 pool) {
            this.pools.add(pool.method_355());
            return this;
        }

        /** build */
        public class_52 method_338() {
            return new class_52(this.pools);
        }
    }
}
