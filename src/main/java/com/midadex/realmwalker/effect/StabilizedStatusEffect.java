/*
 * Status effect whose only configuration is the category and colour handed to its parent.
 */
package com.midadex.realmwalker.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class StabilizedStatusEffect extends class_1291 {
    public StabilizedStatusEffect() {
        // Beneficial, pale cyan tint.
        super(class_4081.field_18271, 0x9FE7E2);
    }
}
