/*
 * A plain item type adding nothing to the base item class.
 */
package com.midadex.realmwalker.item;

import net.minecraft.class_1792;

public class MasterworkDiamondItem extends class_1792 {
    public MasterworkDiamondItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
