// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);

    private final class_5131 attributes;
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();

    public float field_6220;
    public float field_6259;
    private float bodyYaw;
    private float headYaw;

    private class_1799 mainHandStack = class_1799.field_8037;
    private class_1799 offHandStack = class_1799.field_8037;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    private boolean handSwinging;
    private int handSwingTicks;
    private int swingCount;

    private class_1309 attacker;
    private int lastAttackedTime;
    public int hurtTime;
    public int timeUntilRegen;
    protected float lastDamageTaken;
    private boolean dead;
    public int deathTime;

    /** The main-hand stack whose attribute modifiers are applied, and what was applied. */
    private class_1799 appliedMainHand = class_1799.field_8037;
    private final List<Map.Entry<class_6880<class_1320>, class_2960>> appliedHeldModifiers = new ArrayList<>();

    /** Horizontal walk for this tick (set by navigation), added to the velocity when moving. */
    private double walkX, walkZ;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = type.getDefaultAttributes();
        // A type with no registered defaults falls back to createDefaultAttributes here; Minecraft
        // reads them from its default attribute registry with no such fallback.
        this.attributes = new class_5131(defaults != null ? defaults : createDefaultAttributes().build());
        this.field_6011.method_12778(HEALTH, (float) attributes.method_26852(class_5134.field_23716));
        this.bodyYaw = method_36454();
        this.headYaw = method_36454();
    }

    /** Attributes used when the type has none registered. */
    protected class_5132.class_5133 createDefaultAttributes() {
        return method_26827();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_47761);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(HEALTH, 1.0F);
    }

    // ── attributes and health ────────────────────────────────────────────────

    /** The attributes, including the modifiers of the item held in the main hand. */
    public class_5131 method_6127() {
        syncHeldItemModifiers();
        return attributes;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return method_6127().method_45329(attribute);
    }

    /** The attribute's value; throws IllegalArgumentException when the entity lacks the attribute. */
    public double method_45325(class_6880<class_1320> attribute) {
        return method_6127().method_26852(attribute);
    }

    /** Swaps in the attribute modifiers of the current main-hand stack when it changed. */
    protected void syncHeldItemModifiers() {
        class_1799 current = method_6047();
        if (current == appliedMainHand) return;
        for (Map.Entry<class_6880<class_1320>, class_2960> applied : appliedHeldModifiers) {
            class_1324 instance = attributes.method_45329(applied.getKey());
            if (instance != null) instance.removeModifier(applied.getValue());
        }
        appliedHeldModifiers.clear();
        appliedMainHand = current;
        if (current.method_7960()) return;
        current.method_57825(class_9334.field_49636, class_9285.EMPTY).applyModifiers(class_1268.field_5808, (attribute, modifier) -> {
            class_1324 instance = attributes.method_45329(attribute);
            if (instance != null) {
                instance.overwriteModifier(modifier);
                appliedHeldModifiers.add(Map.entry(attribute, modifier.id()));
            }
        });
        clampHealth();
    }

    public float method_6032() { return field_6011.method_12789(HEALTH); }

    public void method_6033(float health) {
        field_6011.method_12778(HEALTH, Math.max(0.0F, Math.min(method_6063(), health)));
    }

    public float method_6063() { return (float) method_45325(class_5134.field_23716); }

    public boolean method_6029() { return method_6032() <= 0.0F; }

    @Override
    public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

    public float getMovementSpeed() {
        return attributes.method_45331(class_5134.field_23719) ? (float) method_45325(class_5134.field_23719) : 0.0F;
    }

    public double getStepHeight() {
        return attributes.method_45331(class_5134.field_47761) ? method_45325(class_5134.field_47761) : 0.0;
    }

    // ── rotation ─────────────────────────────────────────────────────────────

    @Override
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    @Override
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    @Override
    public float getHeadYaw() { return headYaw; }
    public float method_43078() { return bodyYaw; }

    @Override
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        super.method_5808(x, y, z, yaw, pitch);
        this.bodyYaw = yaw;
        this.headYaw = yaw;
        this.field_6220 = yaw;
        this.field_6259 = yaw;
    }

    // ── status effects ───────────────────────────────────────────────────────

    public boolean method_6092(class_1293 effect) {
        class_1291 type = effect.method_5579().comp_349();
        class_1293 existing = activeStatusEffects.get(type);
        if (existing == null) {
            activeStatusEffects.put(type, effect);
            type.method_52520(attributes, effect.method_5578());
            clampHealth();
            return true;
        }
        if (existing.method_5590(effect)) {
            type.method_5562(attributes);
            type.method_52520(attributes, existing.method_5578());
            clampHealth();
            return true;
        }
        return false;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect.comp_349());
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect.comp_349());
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = activeStatusEffects.remove(effect.comp_349());
        if (removed == null) return false;
        effect.comp_349().method_5562(attributes);
        clampHealth();
        return true;
    }

    private void clampHealth() {
        if (method_6032() > method_6063()) method_6033(method_6063());
    }

    protected void tickStatusEffects() {
        Iterator<Map.Entry<class_1291, class_1293>> it = activeStatusEffects.entrySet().iterator();
        List<class_1291> expired = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<class_1291, class_1293> e = it.next();
            if (!e.getValue().tick()) {
                it.remove();
                expired.add(e.getKey());
            }
        }
        for (class_1291 type : expired) type.method_5562(attributes);
        if (!expired.isEmpty()) clampHealth();
    }

    @Override
    public boolean method_5767() {
        return super.method_5767() || method_6059(class_1294.field_5905);
    }

    // ── hands, items, shield ─────────────────────────────────────────────────

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHandStack : offHandStack;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHandStack = stack;
        else offHandStack = stack;
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        if (isItemCoolingDown(stack.method_7909())) return;
        this.activeItemStack = stack;
        this.activeHand = hand;
        // Every item gets the same 72000-tick use time here; Minecraft takes the stack's own
        // maximum use time.
        this.itemUseTimeLeft = 72000;
    }

    public boolean method_6115() { return !activeItemStack.method_7960(); }

    public void method_6021() {
        this.activeItemStack = class_1799.field_8037;
        this.activeHand = null;
        this.itemUseTimeLeft = 0;
    }

    /** Using a shield that is not on cooldown. */
    public boolean method_6039() {
        return method_6115() && activeItemStack.method_7909() == class_1802.field_8255
                && !isItemCoolingDown(activeItemStack.method_7909());
    }

    /** Players answer from their cooldown manager; other entities have no item cooldowns. */
    protected boolean isItemCoolingDown(class_1792 item) {
        return false;
    }

    private void tickActiveItem() {
        if (!method_6115()) return;
        if (activeHand == null || method_5998(activeHand) != activeItemStack || isItemCoolingDown(activeItemStack.method_7909())) {
            method_6021();
            return;
        }
        if (--itemUseTimeLeft <= 0) method_6021();
    }

    /** A blocking entity facing the damage's position stops it. */
    protected boolean blockedByShield(class_1282 source) {
        if (!method_6039()) return false;
        class_243 from = source.method_5510();
        if (from == null) return false;
        class_243 facing = rotationVector(0.0F, headYaw);
        class_243 toSelf = method_19538().method_1020(from);
        toSelf = new class_243(toSelf.field_1352, 0.0, toSelf.field_1350).method_1029();
        return toSelf.method_1026(facing) < 0.0;
    }

    /**
     * The hand argument is ignored here; Minecraft records it as the swinging hand and, on a
     * server, sends the swing to players watching the entity.
     */
    public void method_6104(class_1268 hand) {
        if (!handSwinging || handSwingTicks >= 3 || handSwingTicks < 0) {
            this.handSwingTicks = -1;
            this.handSwinging = true;
            this.swingCount++;
        }
    }

    private void tickHandSwing() {
        if (handSwinging) {
            if (++handSwingTicks >= 6) {
                handSwinging = false;
                handSwingTicks = 0;
            }
        } else {
            handSwingTicks = 0;
        }
    }

    // ── damage and death ─────────────────────────────────────────────────────

    public boolean isInvulnerableTo(class_1282 source) {
        // Only a removed entity is immune in this stub; Minecraft also honours the invulnerable
        // flag, fire immunity against fire damage and fall-damage immunity.
        return method_31481();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (isInvulnerableTo(source) || method_37908().method_8608() || method_6029()) return false;
        class_1297 attackerEntity = source.method_5529();
        if (amount > 0.0F && blockedByShield(source)) {
            if (source.method_5526() instanceof class_1309 direct && !source.method_5533()) {
                direct.method_6005(0.5, method_23317() - direct.method_23317(), method_23321() - direct.method_23321());
            }
            if (attackerEntity instanceof class_1309 living) method_6015(living);
            return false;
        }
        boolean fresh = true;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            applyDamage(source, amount - lastDamageTaken);
            lastDamageTaken = amount;
            fresh = false;
        } else {
            lastDamageTaken = amount;
            timeUntilRegen = 20;
            applyDamage(source, amount);
            hurtTime = 10;
        }
        if (attackerEntity instanceof class_1309 living) method_6015(living);
        if (fresh) {
            class_1297 from = source.method_5526();
            if (from != null && from != this) {
                double dx = from.method_23317() - method_23317();
                double dz = from.method_23321() - method_23321();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (random.method_43058() - random.method_43058()) * 0.01;
                    dz = (random.method_43058() - random.method_43058()) * 0.01;
                }
                method_6005(0.4, dx, dz);
            }
        }
        if (method_6029()) method_6078(source);
        return true;
    }

    /** Lowers health by the amount left after resistance. */
    protected void applyDamage(class_1282 source, float amount) {
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance != null && !source.bypassesInvulnerability()) {
            int k = (resistance.method_5578() + 1) * 5;
            amount = Math.max(amount * (25 - k) / 25.0F, 0.0F);
        }
        if (amount <= 0.0F) return;
        method_6033(method_6032() - amount);
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = field_6012;
    }

    public class_1309 method_6065() { return attacker; }
    public int getLastAttackedTime() { return lastAttackedTime; }

    /** Marks the entity dead and removes it from its world. */
    public void method_6078(class_1282 source) {
        if (method_31481() || dead) return;
        this.dead = true;
        method_31472();
    }

    public void method_6005(double strength, double x, double z) {
        if (attributes.method_45331(class_5134.field_23718)) {
            strength *= 1.0 - method_45325(class_5134.field_23718);
        }
        if (strength <= 0.0) return;
        this.field_6037 = true;
        class_243 v = method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        setVelocity(v.field_1352 / 2.0 - push.field_1352,
                onGround ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - push.field_1350);
    }

    @Override
    protected void tickInVoid() {
        method_5643(method_48923().outOfWorld(), 4.0F);
    }

    @Override
    public boolean canBeHitByProjectile() { return method_5805(); }

    /** Line of sight from eye to eye through blocks with a collision shape (up to 128 blocks). */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 from = method_33571();
        class_243 to = entity.method_33571();
        if (to.method_1020(from).method_1033() > 128.0) return false;
        return class_1675.raycastBlocks(method_37908(), from, to) == null;
    }

    // ── ticking ──────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        syncHeldItemModifiers();
        tickActiveItem();
        tickHandSwing();
        boolean client = method_37908().method_8608();
        if (!client) {
            tickStatusEffects();
            if (hurtTime > 0) hurtTime--;
            if (timeUntilRegen > 0) timeUntilRegen--;
            if (attacker != null && (!attacker.method_5805() || field_6012 - lastAttackedTime > 100)) {
                method_6015(null);
            }
        }
        this.field_6220 = bodyYaw;
        this.field_6259 = headYaw;
        if (!client) {
            tickAi();
            travel();
        } else {
            method_18799(method_18798().method_1021(0.98));
        }
        if (method_6029() && !method_31481()) {
            if (++deathTime >= 20) method_31472();
        }
    }

    /** Server-side decision making; mobs run their goals here. */
    protected void tickAi() {
    }

    /** Adds a horizontal walk to this tick's movement. */
    public void addWalk(double dx, double dz) {
        this.walkX += dx;
        this.walkZ += dz;
    }

    /** Moves by velocity plus this tick's walk, with block collision and step-up; then gravity and friction. */
    protected void travel() {
        class_243 v = method_18798();
        double vx = Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352;
        double vy = Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351;
        double vz = Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350;
        setVelocity(vx, vy, vz);
        move(vx + walkX, vy, vz + walkZ, getStepHeight());
        walkX = 0.0;
        walkZ = 0.0;
        v = method_18798();
        // Friction is fixed at the plain-block value and there is no fluid handling; Minecraft
        // takes ground friction from the slipperiness of the block below.
        double friction = onGround ? 0.546 : 0.91;
        double gravity = hasNoGravity() ? 0.0 : 0.08;
        setVelocity(v.field_1352 * friction, (v.field_1351 - gravity) * 0.98, v.field_1350 * friction);
    }

    // ── NBT ──────────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", method_6032());
        nbt.method_10569("HurtTime", hurtTime);
        // Effects are saved as a compound keyed by effect id; Minecraft writes active_effects as a
        // list of effect compounds.
        class_2487 effects = new class_2487();
        for (class_1293 effect : activeStatusEffects.values()) {
            class_2960 id = class_7923.field_41174.method_10221(effect.method_5579().comp_349());
            if (id != null) effects.method_10566(id.toString(), effect.writeNbt());
        }
        nbt.method_10566("active_effects", effects);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("active_effects")) {
            class_2487 effects = nbt.method_10562("active_effects");
            for (String key : effects.method_10541()) {
                class_1291 type = class_7923.field_41174.method_10223(class_2960.method_12829(key));
                if (type != null) {
                    method_6092(class_1293.fromNbt(class_7923.field_41174.method_47983(type), effects.method_10562(key)));
                }
            }
        }
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        this.hurtTime = nbt.method_10550("HurtTime");
    }
}
