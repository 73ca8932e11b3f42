/*
 * A plain item with no behaviour beyond the base item class.
 */
package com.midadex.realmwalker.item;

import net.minecraft.class_1792;

public class FragmentOfTheUnoriginalItem extends class_1792 {
    public FragmentOfTheUnoriginalItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
