// Stand-in for Minecraft's AdvancementProgress (net.minecraft.advancement.AdvancementProgress).
package net.minecraft;

/**
 * Done is a stored flag here, not worked out from criteria as in Minecraft.
 */
public class class_167 {
    private boolean done;

    public boolean method_740() { return done; }

    void setDone(boolean done) { this.done = done; }
}
