// Stand-in for Minecraft's StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance).
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(255, amplifier));
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5578() { return amplifier; }

    /**
     * Takes the stronger of the two: a higher amplifier wins, the same amplifier keeps the longer
     * duration. Returns whether anything changed.
     */
    public boolean method_5590(class_1293 other) {
        // No hidden effect is kept: a weaker but longer effect is simply dropped here, whereas
        // Minecraft stores it and brings it back when the stronger one runs out.
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && other.duration > this.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient && (changed || !other.ambient)) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.showParticles != this.showParticles) {
            this.showParticles = other.showParticles;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** Counts the duration down by one tick; false once it has run out. */
    public boolean tick() {
        // A duration of -1 just runs out here, while Minecraft treats -1 as infinite and never
        // counts it down.
        if (duration > 0) duration--;
        return duration > 0;
    }

    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569("duration", duration);
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }

    public static class_1293 fromNbt(class_6880<class_1291> type, class_2487 nbt) {
        return new class_1293(type, nbt.method_10550("duration"), nbt.method_10550("amplifier"),
                nbt.method_10577("ambient"), nbt.method_10577("show_particles"), nbt.method_10577("show_icon"));
    }

    @Override
    public String toString() {
        return type.comp_349().method_5567() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
