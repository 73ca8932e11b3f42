// Stand-in for Minecraft's ActionResult (net.minecraft.util.ActionResult).
package net.minecraft;

public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** CONSUME */
    field_21466,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814;

    /** True for SUCCESS and CONSUME: the action happened. */
    public boolean method_23665() { return this == field_5812 || this == field_21466; }

    /** True for SUCCESS: the hand swings. */
    public boolean method_23666() { return this == field_5812; }
}
