// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource).
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;
    private final boolean bypassesInvulnerability;

    public class_1282(String name, class_1297 source, class_1297 attacker, boolean bypassesInvulnerability) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.bypassesInvulnerability = bypassesInvulnerability;
    }

    /** The damage type's message id, e.g. "magic", "indirectMagic", "mob", "player", "onFire". */
    public String getName() { return name; }

    /** The entity that directly dealt the damage (e.g. the projectile). */
    public class_1297 method_5526() { return source; }

    /** The entity responsible for the damage (e.g. the projectile's owner). */
    public class_1297 method_5529() { return attacker; }

    public boolean method_5533() { return source != attacker; }

    /** Where the damage came from: the direct source's position, if any. */
    public class_243 method_5510() { return source == null ? null : source.method_19538(); }

    public boolean bypassesInvulnerability() { return bypassesInvulnerability; }

    @Override
    public String toString() { return "DamageSource (" + name + ")"; }
}
