// Stand-in for Minecraft's GameRules (net.minecraft.world.GameRules).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A world's boolean game rules; a rule never set reads its default. */
public class class_1928 {
    /** DO_MOB_SPAWNING */
    public static final class_4313 field_19390 = new class_4313("doMobSpawning", true);
    /** DO_DAYLIGHT_CYCLE */
    public static final class_4313 field_19396 = new class_4313("doDaylightCycle", true);

    private final Map<class_4313, Boolean> values = new HashMap<>();

    /** getBoolean */
    public boolean method_8355(class_4313 key) {
        return this.values.getOrDefault(key, key.getDefault());
    }

    public void setBoolean(class_4313 key, boolean value) {
        this.values.put(key, value);
    }

    /** GameRules.Key: a rule's name and default value. */
    public static final class class_4313 {
        private final String name;
        private final boolean defaultValue;

        public class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public boolean getDefault() {
            return this.defaultValue;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
