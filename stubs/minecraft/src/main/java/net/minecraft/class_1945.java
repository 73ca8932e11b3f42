// Stand-in for Minecraft's ModifiableWorld (net.minecraft.world.ModifiableWorld).
package net.minecraft;

public interface class_1945 {
    /** setBlockState(pos, state, flags) */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** spawnEntity */
    boolean method_8649(class_1297 entity);
}
