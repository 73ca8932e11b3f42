// Stand-in for Minecraft's Heightmap (net.minecraft.world.Heightmap).
package net.minecraft;

import java.util.function.Predicate;

public final class class_2902 {
    private class_2902() {
    }

    /** Heightmap.Type: which blocks a column's top counts. */
    public enum class_2903 {
        field_13194("WORLD_SURFACE_WG", state -> !state.method_26215()),
        field_13203("MOTION_BLOCKING_NO_LEAVES",
                state -> (state.method_51366() || !state.method_26227().method_15769()) && !state.method_26204().isLeaves());

        private final String name;
        private final Predicate<class_2680> counts;

        class_2903(String name, Predicate<class_2680> counts) {
            this.name = name;
            this.counts = counts;
        }

        public String getName() {
            return this.name;
        }

        /** Whether a block in this state is counted as the column's top. */
        public boolean counts(class_2680 state) {
            return this.counts.test(state);
        }

        public static class_2903 byName(String name) {
            for (class_2903 type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // Only two of Minecraft's six heightmap types exist here, so names such as
            // MOTION_BLOCKING reach this throw.
            throw new IllegalArgumentException("Unknown heightmap type: " + name);
        }
    }
}
