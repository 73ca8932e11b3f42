// Stand-in for Minecraft's CollisionView (net.minecraft.world.CollisionView).
package net.minecraft;

public interface class_1941 extends class_1922 {
    /** isSpaceEmpty: no block collision shape overlaps the box. */
    boolean method_18026(class_238 box);
}
