/*
 * Gives implementing items a default method that appends one styled, translated tooltip line keyed
 * by the item's registry id.
 */
package com.midadex.realmwalker;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public interface LoreItem {

    default void appendCustomLore(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        // The key is item.<namespace>.<path>.tooltip, so an item registered as
        // realmwalker:emil_pursuit looks up item.realmwalker.emil_pursuit.tooltip.
        tooltip.add(class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832() + ".tooltip")
                .method_27695(class_124.field_1079, class_124.field_1056));
    }

}
