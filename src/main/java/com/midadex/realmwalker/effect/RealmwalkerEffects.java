/*
 * Registers the Stabilized effect under realmwalker:stabilized and keeps the returned registry
 * handle.
 */
package com.midadex.realmwalker.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class RealmwalkerEffects {

    /**
     * Null until register runs, which is why readers such as isStabilized check it first.
     */
    public static class_6880<class_1291> STABILIZED;

    private RealmwalkerEffects() {}

    public static void register() {
        STABILIZED = class_2378.method_47985(
                class_7923.field_41174,
                class_2960.method_60655("realmwalker", "stabilized"),
                new StabilizedStatusEffect());
    }
}
