// Stand-in for Minecraft's SimpleParticleType (net.minecraft.particle.SimpleParticleType).
package net.minecraft;

/** A particle type without parameters; it is its own effect. */
public final class class_2400 implements class_2394 {
    private final class_2960 id;

    public class_2400(class_2960 id) {
        this.id = id;
    }

    @Override
    public class_2960 getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
