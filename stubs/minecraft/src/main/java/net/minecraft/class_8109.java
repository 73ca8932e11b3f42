// Stand-in for Minecraft's DamageSources (net.minecraft.entity.damage.DamageSources).
package net.minecraft;

public class class_8109 {
    /**
     * This builds a new source on every call, while Minecraft's DamageSources keeps one cached
     * source for this.
     */
    public class_1282 method_48831() {
        return new class_1282("magic", null, null, false);
    }

    public class_1282 method_48815(class_1297 source, class_1297 attacker) {
        return new class_1282("indirectMagic", source, attacker, false);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker, attacker, false);
    }

    public class_1282 playerAttack(class_1657 attacker) {
        return new class_1282("player", attacker, attacker, false);
    }

    public class_1282 onFire() {
        return new class_1282("onFire", null, null, false);
    }

    public class_1282 outOfWorld() {
        return new class_1282("outOfWorld", null, null, true);
    }

    public class_1282 generic() {
        return new class_1282("generic", null, null, false);
    }
}
