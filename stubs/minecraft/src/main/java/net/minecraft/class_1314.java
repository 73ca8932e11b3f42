// Stand-in for Minecraft's PathAwareEntity (net.minecraft.entity.mob.PathAwareEntity).
package net.minecraft;

public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    /** Preference for standing at a block: higher is better (plain ground is 0). */
    public float getPathfindingFavor(class_2338 pos) {
        return 0.0F;
    }
}
