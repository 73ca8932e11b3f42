// Stand-in for Minecraft's BlockState (net.minecraft.block.BlockState).
package net.minecraft;

/** The state of a block (the stand-in's blocks have one state each). */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return this.block;
    }

    /** isOf */
    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** isAir */
    public boolean method_26215() {
        return this.block == class_2246.field_10124;
    }

    /** getCollisionShape */
    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return this.block.hasCollision() ? class_265.FULL_CUBE : class_265.EMPTY;
    }

    /** isSolidBlock: a full solid cube. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return this.block.isSolid();
    }

    /** getFluidState */
    public class_3610 method_26227() {
        return this.block.getFluid();
    }

    /** blocksMovement */
    public boolean method_51366() {
        return this.block.hasCollision();
    }

    @Override
    public String toString() {
        return "BlockState{" + this.block.getId() + "}";
    }
}
