// Stand-in for Minecraft's Block (net.minecraft.block.Block).
package net.minecraft;

/** A block kind: whether it has a full-cube collision, is a solid full block, holds a fluid, is leaves. */
public class class_2248 {
    private final class_2960 id;
    private final boolean collides;
    private final boolean solid;
    private final class_3610 fluid;
    private final boolean leaves;
    private final class_2680 defaultState;

    public class_2248(class_2960 id, boolean collides, boolean solid, class_3610 fluid, boolean leaves) {
        this.id = id;
        this.collides = collides;
        this.solid = solid;
        this.fluid = fluid;
        this.leaves = leaves;
        this.defaultState = new class_2680(this);
    }

    /** getDefaultState */
    public class_2680 method_9564() {
        return this.defaultState;
    }

    public class_2960 getId() {
        return this.id;
    }

    public boolean hasCollision() {
        return this.collides;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public class_3610 getFluid() {
        return this.fluid;
    }

    public boolean isLeaves() {
        return this.leaves;
    }

    @Override
    public String toString() {
        return "Block{" + this.id + "}";
    }
}
