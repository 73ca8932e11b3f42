// Stand-in for Minecraft's EntityView (net.minecraft.world.EntityView).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    /** getEntitiesByClass: entities of the class whose bounding box intersects the box and that pass the predicate. */
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    /** getPlayers */
    List<? extends class_1657> method_18456();
}
