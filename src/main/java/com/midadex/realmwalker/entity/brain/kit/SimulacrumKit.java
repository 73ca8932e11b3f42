package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.projectile.RealmwalkerBoltEntity;
import com.midadex.realmwalker.entity.projectile.SwordWaveEntity;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import com.midadex.realmwalker.util.RealmwalkerScheduler;
import com.midadex.realmwalker.util.SpellSequencer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

/**
 * Shared move utilities and the per-realm specialization surface for a Simulacrum. The base class
 * carries everything realm-agnostic: the move spec table, and reusable steering / effect / particle
 * primitives. Each realm kit overrides the tells and resolvers (and optionally a melee / secondary
 * hook) to reskin the boss.
 */
public abstract class SimulacrumKit {

    /**
     * The owning brain. Every helper reaches the boss and its world through it.
     */
    protected final SimulacrumBrain brain;
    /**
     * Built once in the constructor and never changed after. A type absent from buildSpecs() has
     * no entry, so spec() returns null for it.
     */
    private final Map<MoveType, MoveSpec> specs = new EnumMap<>(MoveType.class);

    /**
     * A kit may use this to swap heavy moves for cheaper, faster equivalents.
     */
    protected boolean simplified;

    /**
     * Cooldown multiplier for the kit's moves. 1.0 = full spec cooldown.
     */
    protected float cooldownScalar = 1.0F;

    protected static final int SWORD_WAVE_INTERVAL = 8;


    /**
     * buildSpecs() is called here, before any subclass field initialisers have run, so an override
     * must not read subclass instance fields. If two specs share a type, the later one replaces
     * the earlier.
     */
    protected SimulacrumKit(SimulacrumBrain brain) {
        this.brain = brain;
        for (MoveSpec spec : this.buildSpecs()) {
            this.specs.put(spec.type(), spec);
        }
    }

    /**
     * Authors the full {@link MoveSpec} table for this realm.
     */
    protected abstract MoveSpec[] buildSpecs();


    /**
     * The spec for {@code type}.
     */
    public MoveSpec spec(MoveType type) {
        // onComboHit dereferences the COMBO entry, so every table must include one.
        return this.specs.get(type);
    }

    public boolean isSimplified() {
        return this.simplified;
    }

    public void setSimplified(boolean simplified) {
        this.simplified = simplified;
    }

    public float cooldownScalar() {
        return this.cooldownScalar;
    }

    public void setCooldownScalar(float cooldownScalar) {
        this.cooldownScalar = cooldownScalar;
    }


    protected RealmwalkerSimulacrumEntity self() {
        return this.brain.self();
    }

    protected class_3218 serverWorld() {
        return this.brain.serverWorld();
    }

    protected RealmwalkerVariant variant() {
        return this.self().getVariant();
    }

    protected class_2394 palette() {
        return this.variant().particlePalette();
    }

    protected float meleeDamage() {
        return (float) this.self().method_45325(class_5134.field_23721);
    }


    /**
     * Ticks between the kit's combo swings.
     */
    public int comboInterval() {
        return 5;
    }

    /**
     * Number of swings in the kit's combo.
     */
    public int comboHits() {
        return 3;
    }

    /**
     * A single combo hit at {@code index}: the swing, the per-variant arc particles, damage, the
     * realm-flavored secondary (via {@link #applyMeleeSecondary}), and on the last swing a
     * knockback plus a small forward lunge.
     */
    public void onComboHit(int index, class_1309 target) {
        this.self().playComboSwing(index);
        this.spawnComboArc(index, target);
        MoveSpec spec = this.spec(MoveType.COMBO);
        // The continue range comes from this kit's own COMBO spec.
        this.brain.arc(target, 55.0F, spec.continueRange());
        target.method_5643(this.self().method_48923().method_48812(this.self()), this.meleeDamage());
        this.applyMeleeSecondary(target);
        // The finisher follows comboHits(). Overriding the hit count moves the knockback and lunge
        // to the new last index.
        if (index == this.comboHits() - 1) {
            this.knockback(target, 0.5);
            this.lunge(target, 0.6);
        }
    }


    /**
     * A realm-flavored secondary effect applied after each combo hit.
     */
    protected void applyMeleeSecondary(class_1309 target) {
    }


    /**
     * Paints the striking arc for one swing of the combo: a 120° arc of the kit's particle
     * palette swept out in front of the boss toward the target, its plane tilted per
     * {@code index} (0 = horizontal, 1 = diagonal, otherwise vertical).
     *
     * @param index  which combo swing (plane selector)
     * @param target the locked target — defines the forward axis
     */
    protected void spawnComboArc(int index, class_1309 target) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        class_243 forward = target.method_19538().method_1020(this.self().method_19538());
        // Y is dropped so the arc stays level no matter how high the target is relative to the
        // boss.
        forward = new class_243(forward.field_1352, 0.0, forward.field_1350);
        // When the target is almost straight above or below, the flattened offset is near zero and
        // cannot be normalised. The boss's look vector is used instead.
        forward = forward.method_1027() < 1.0E-6 ? this.self().method_5720() : forward.method_1029();
        class_243 up = new class_243(0.0, 1.0, 0.0);
        // forward is horizontal and unit length, and up is vertical, so the cross product is
        // already perpendicular to both.
        class_243 right = forward.method_1036(up).method_1029();
        class_243 axis = switch (index) {
            case 0 -> right;
            // Normalising right + up gives a plane tilted 45° between the horizontal and vertical
            // swings.
            case 1 -> right.method_1019(up).method_1029();
            default -> up;
        };
        // The arc is centred 0.8 blocks ahead of the boss's eyes and 0.3 below them.
        class_243 center = this.self().method_33571().method_1019(forward.method_1021(0.8)).method_1023(0.0, 0.3, 0.0);
        double radius = 1.6;
        double span = Math.toRadians(120.0);
        int samples = 14;
        // The bound is inclusive, so there are 15 points. Angles run from −60° (i = 0) through 0°
        // (i = 7) to +60° (i = 14), about 8.6° apart. The middle point sits 1.6 blocks straight
        // ahead of the centre.
        for (int i = 0; i <= samples; i++) {
            double angle = ((double) i / samples - 0.5) * span;
            class_243 point = center
                    .method_1019(forward.method_1021(Math.cos(angle) * radius)
                            .method_1019(axis.method_1021(Math.sin(angle) * radius)));
            world.method_14199(this.palette(), point.field_1352, point.field_1351, point.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }


    /**
     * Begin a gap-closer: the tell phase.
     */
    public void startGapCloser(class_1309 target) {
        this.telegraph(MoveType.GAP_CLOSER);
    }

    /**
     * The lunge frame: dash toward the locked {@code target}.
     */
    public void tickGapCloser(class_1309 target) {
        this.dashTowards(target, 1.7);
    }

    /**
     * Reposition: snap to a fresh spot around the target.
     */
    public void doReposition(class_1309 target) {
        this.repositionAround(target, 4.5);
    }

    /**
     * Tell for a cross-shaped sweep centred on {@code center}.
     */
    public void spawnCrossCut(class_243 center) {
        this.telegraph(MoveType.CROSS_CUT);
    }

    /**
     * Paint an X of the kit's palette over {@code center} on the floor plane.
     */
    public void drawCrossCut(class_243 center) {
        this.drawCrossCut(center, 1.0);
    }

    /**
     * {@link #drawCrossCut(class_243)} at an area {@code scale} (half-extent 2.5 blocks × scale).
     */
    protected void drawCrossCut(class_243 center, double scale) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        double extent = 2.5 * scale;
        // At scale 1, t runs −2.5, −2.0, … 2.5, which is 11 steps per diagonal and 22 particles.
        // When the extent is not a multiple of 0.5, the last point falls short of it. The 0.1 lift
        // keeps the X just above the floor.
        for (double t = -extent; t <= extent; t += 0.5) {
            world.method_14199(this.palette(), center.field_1352 + t, center.field_1351 + 0.1, center.field_1350 + t, 1, 0.0, 0.0, 0.0, 0.0);
            world.method_14199(this.palette(), center.field_1352 + t, center.field_1351 + 0.1, center.field_1350 - t, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Resolve the cross-shaped sweep: damages every living entity other than the boss inside a
     * box around {@code center} (the boss's hitbox moved there, grown 2.5 blocks horizontally and
     * 1.5 vertically).
     */
    public void resolveCrossCut(class_243 center) {
        this.resolveCrossCut(center, 1.0F, 1.0F);
    }

    /**
     * {@link #resolveCrossCut(class_243)} scaled for escalated echoes: the box grows with
     * {@code areaMultiplier}, and the damage with {@code damageMultiplier}.
     */
    protected void resolveCrossCut(class_243 center, float areaMultiplier, float damageMultiplier) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        double horizontal = 2.5 * areaMultiplier;
        // The boss's hitbox is shifted by (center − boss position), so its feet sit at center. It
        // is then grown on each side. At area 1 a hitbox of width w becomes w + 5 across and 3
        // taller.
        class_238 box = this.self().method_5829().method_997(center.method_1020(this.self().method_19538()))
                .method_1009(horizontal, 1.5, horizontal);
        // Only the boss itself is excluded. Every other living entity in the box is struck, each
        // getting the realm rider once per resolve.
        for (class_1309 victim : world.method_8390(class_1309.class, box, e -> e != this.self())) {
            victim.method_5643(this.self().method_48923().method_48831(),
                    this.meleeDamage() * 1.4F * damageMultiplier);
            this.applyCrossCutSecondary(victim);
        }
    }

    /**
     * Realm-flavored rider applied to each victim struck by the cross-cut.
     */
    protected void applyCrossCutSecondary(class_1309 victim) {
    }


    /**
     * Guard-breaker tell.
     */
    public void startGuardBreaker(class_1309 target) {
        this.telegraph(MoveType.GUARD_BREAKER);
    }

    /**
     * Guard-breaker resolve: a heavy swing with damage and knockback; a player who was blocking
     * also has the shield put on cooldown and the guard dropped.
     */
    public void resolveGuardBreaker(class_1309 target) {
        this.self().method_6104(class_1268.field_5808);
        // The guard is sampled before the hit lands, so the lockout depends on whether the target
        // was blocking when the swing connected.
        boolean blocked = target.method_6039();
        target.method_5643(this.self().method_48923().method_48812(this.self()), this.meleeDamage() * 1.3F);
        this.knockback(target, 0.7);
        // Only players get the lockout. A blocking non-player just takes the damage and knockback.
        if (blocked && target instanceof class_1657 player) {
            player.method_7357().method_7906(class_1802.field_8255, this.shieldDisableTicks());
            player.method_6021();
        }
    }

    /**
     * Ticks the shield lockout lasts when the guard breaker catches a blocking player.
     */
    protected int shieldDisableTicks() {
        return 80;
    }


    /**
     * Ranged volley: the tell, then three homing bolts at the target.
     */
    public void fireProjectile(class_1309 target) {
        this.telegraph(MoveType.PROJECTILE);
        this.fireVolley(target, 1.0F);
    }

    /**
     * One volley: three bolts of the kit's projectile, their damage scaled by
     * {@code damageMultiplier}.
     */
    protected void fireVolley(class_1309 target, float damageMultiplier) {
        // Each bolt is aimed the same way with divergence 4, so the random spread is what
        // separates the three.
        this.spawnBolt(target, 1.4F, 4.0F, damageMultiplier);
        this.spawnBolt(target, 1.4F, 4.0F, damageMultiplier);
        this.spawnBolt(target, 1.4F, 4.0F, damageMultiplier);
    }

    /**
     * The damage a spell bolt deals: 85% of the melee stat.
     */
    protected float magicDamage() {
        return this.meleeDamage() * 0.85F;
    }

    /**
     * Spawns a homing {@link RealmwalkerBoltEntity} of the variant's palette dealing
     * {@link #magicDamage()}.
     */
    protected void spawnBolt(class_1309 target, float speed, float divergence) {
        this.spawnBolt(target, speed, divergence, 1.0F);
    }

    /**
     * {@link #spawnBolt(class_1309, float, float)} with the bolt's damage scaled by
     * {@code damageMultiplier}.
     */
    protected void spawnBolt(class_1309 target, float speed, float divergence, float damageMultiplier) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        RealmwalkerBoltEntity bolt = new RealmwalkerBoltEntity(world, this.self(), this.variant(),
                this.magicDamage() * damageMultiplier);
        // The vertical aim runs from the bolt's own spawn height to the target's mid-height.
        // Horizontal aim is measured from the boss's position.
        double dy = target.method_23323(0.5) - bolt.method_23318();
        bolt.method_7485(target.method_23317() - this.self().method_23317(), dy, target.method_23321() - this.self().method_23321(),
                speed, divergence);
        bolt.setHomingTarget(target);
        world.method_8649(bolt);
    }


    /**
     * Sword-wave: three crescents {@link #SWORD_WAVE_INTERVAL} ticks apart, each aimed at the
     * boss's live target (falling back to {@code target}). The third crescent is larger
     * (1.8× scale) and deals +50% damage.
     */
    public void fireSwordWave(class_1309 target) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            this.spawnSwordWave(target, 1.0F, 1.0F);
            return;
        }
        // The index i runs 0..2, and the constant 2 in the check below depends on this count of 3.
        // Change both together.
        RealmwalkerScheduler.repeat(world,
                0, 3, SWORD_WAVE_INTERVAL, i -> {
                    // The target is re-read on every crescent because it may die or change during
                    // the sequence. A crescent with no living aim is skipped, not retried, so
                    // fewer than three may fly.
                    class_1309 live = this.self().method_5968();
                    class_1309 aim = (live != null && live.method_5805()) ? live : target;
                    if (aim == null || !aim.method_5805()) {
                        return;
                    }
                    this.self().playRandomSwing();
                    this.self().method_5783(class_3417.field_14706, 1.0F, 0.8F);
                    boolean last = i == 2;
                    this.spawnSwordWave(aim, last ? 1.8F : 1.0F, last ? 1.5F : 1.0F);
                });
    }

    /**
     * Spawns one crescent: a {@link SwordWaveEntity} of the variant palette carrying
     * {@link #swordWaveDamage()} scaled by {@code damageMultiplier}, aimed at the target.
     */
    protected void spawnSwordWave(class_1309 target, float scale, float damageMultiplier) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        SwordWaveEntity wave = new SwordWaveEntity(world, this.self(), this.variant(),
                this.swordWaveDamage() * damageMultiplier, scale);
        wave.aimAt(target);
        world.method_8649(wave);
    }

    /**
     * Damage a crescent deals: 110% of the melee stat.
     */
    protected float swordWaveDamage() {
        return this.meleeDamage() * 1.1F;
    }


    /**
     * Signature tell: the move's cue plus the special animation.
     */
    public void startSignature(class_1309 target) {
        this.telegraph(MoveType.SIGNATURE);
        this.self().playSpecial();
    }

    /**
     * Per-tick hook while the signature plays; nothing by default.
     */
    public void tickSignature(class_1309 target) {
    }

    /**
     * Signature resolve: a swing in a front arc, damage, a short status pulse and a knockback.
     */
    public void resolveSignature(class_1309 target) {
        this.self().method_6104(class_1268.field_5808);
        this.brain.arc(target, 60.0F, 3.0F);
        target.method_5643(this.self().method_48923().method_48812(this.self()), this.meleeDamage() * 1.2F);
        this.pulseStatus(target, new class_1293(class_1294.field_5909, 20, 0));
        this.knockback(target, 0.4);
    }

    /**
     * A generic tell: a burst of the variant's palette particles at the boss and the move's
     * sound cue.
     */
    public void telegraph(MoveType type) {
        this.emitAtSelf(6);
        this.self().method_5783(telegraphSound(type), 1.0F, 1.0F);
    }

    /**
     * The sound cue for each move's tell.
     */
    protected class_3414 telegraphSound(MoveType type) {
        // The switch expression must cover every MoveType. Adding a type without a case here fails
        // to compile.
        return switch (type) {
            case COMBO -> class_3417.field_14858;
            case GAP_CLOSER -> class_3417.field_14738;
            case REPOSITION -> class_3417.field_14545;
            case CROSS_CUT, SIGNATURE -> class_3417.field_14908;
            case GUARD_BREAKER -> class_3417.field_15203;
            case PROJECTILE -> class_3417.field_15000;
            case SWORD_WAVE -> class_3417.field_14706;
        };
    }


    // ===== SHARED ESCALATED-SEQUENCER HOOKS =====
    // Repeat / echo / cascade escalations that re-resolve a move with scaled damage (and, for
    // echo and cascade, scaled area).

    /** Repeat: the cross-cut re-resolves in place every 10 ticks; repeats re-paint the X. */
    protected void repeatCrossCut(class_243 center) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            // With no server world the move resolves once at base strength, without escalation.
            this.resolveCrossCut(center, 1.0F, 1.0F);
            return;
        }
        SpellSequencer.repeat(world, SpellSequencer.RepeatSpec.unleash().withInterval(10), ctx -> {
            // Only later passes repaint the X; the first pass only resolves. The area stays at 1.0
            // here, unlike echo and cascade.
            if (!ctx.isOriginal()) {
                this.drawCrossCut(center, 1.0);
            }
            this.resolveCrossCut(center, 1.0F, ctx.damageMultiplier());
        });
    }

    /** Repeat: the volley fires again every 4 ticks. */
    protected void repeatVolley(class_1309 target) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            this.fireVolley(target, 1.0F);
            return;
        }
        SpellSequencer.repeat(world, SpellSequencer.RepeatSpec.unleash().withInterval(4),
                ctx -> this.fireVolley(target, ctx.damageMultiplier()));
    }

    /** Echo: the volley fires again every 6 ticks. */
    protected void echoVolley(class_1309 target) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            this.fireVolley(target, 1.0F);
            return;
        }
        SpellSequencer.echo(world, SpellSequencer.EchoSpec.spellEcho().withInterval(6),
                ctx -> this.fireVolley(target, ctx.damageMultiplier()));
    }

    /**
     * Echo: the cross-cut re-resolves in place every 8 ticks, each echo re-painting its X at the
     * echo's area scale.
     */
    protected void echoCrossCut(class_243 center) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            this.resolveCrossCut(center, 1.0F, 1.0F);
            return;
        }
        SpellSequencer.echo(world,
                SpellSequencer.EchoSpec.greaterSpellEcho().withInterval(8), ctx -> {
                    if (!ctx.isOriginal()) {
                        // Repainting at the echo's area multiplier keeps the drawn X matched to
                        // the damage box.
                        this.drawCrossCut(center, ctx.areaMultiplier());
                    }
                    this.resolveCrossCut(center, ctx.areaMultiplier(), ctx.damageMultiplier());
                });
    }

    /**
     * Cascade: cross-cuts stepping out along the boss-to-{@code center} axis, each painted and
     * resolved at its own position.
     */
    protected void cascadeCrossCut(class_243 center) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            this.resolveCrossCut(center, 1.0F, 1.0F);
            return;
        }
        // Steps advance from center along the boss-to-center axis, 6 blocks apart and 4 ticks
        // between steps.
        SpellSequencer.cascade(world, center, this.crossCutAxis(center),
                SpellSequencer.CascadeSpec.spellCascade(6.0).withDelay(4)
                        .withSpacing(6.0),
                ctx -> {
                    this.drawCrossCut(ctx.position(), ctx.areaMultiplier());
                    this.resolveCrossCut(ctx.position(), ctx.areaMultiplier(), ctx.damageMultiplier());
                });
    }

    /**
     * The flattened forward axis from the boss's body toward {@code center}; the boss's facing
     * when the two coincide.
     */
    private class_243 crossCutAxis(class_243 center) {
        class_243 forward = center.method_1020(this.self().method_19538());
        forward = new class_243(forward.field_1352, 0.0, forward.field_1350);
        // This is the same flatten-and-fallback as the combo arc. A target directly over or under
        // the boss falls back to its look vector.
        return forward.method_1027() < 1.0E-6 ? this.self().method_5720()
                : forward.method_1029();
    }

    /**
     * Public entry point for the cascading cross-cut.
     */
    public void castCascadeCrossCut(class_243 center) {
        this.cascadeCrossCut(center);
    }


    /**
     * Launches one non-homing bolt of the variant's palette at {@code point}, dealing
     * {@link #magicDamage()}.
     */
    public void fireBoltAt(class_243 point, float speed, float divergence) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        RealmwalkerBoltEntity bolt = new RealmwalkerBoltEntity(world, this.self(), this.variant(),
                this.magicDamage());
        // Aim is measured from the bolt's spawn height to the point. No homing target is set, so
        // the bolt keeps its launch course.
        double dy = point.field_1351 - bolt.method_23318();
        bolt.method_7485(point.field_1352 - this.self().method_23317(), dy,
                point.field_1350 - this.self().method_23321(), speed, divergence);
        world.method_8649(bolt);
    }


    /**
     * A melee hit scaled by {@code multiplier}.
     */
    protected void applyMelee(class_1309 target, float multiplier) {
        target.method_5643(this.self().method_48923().method_48812(this.self()), this.meleeDamage() * multiplier);
    }

    /**
     * Applies a status effect to the target.
     */
    protected void pulseStatus(class_1309 target, class_1293 effect) {
        target.method_6092(effect);
    }

    /**
     * Knocks the target away from the boss with the given strength.
     */
    protected void knockback(class_1309 target, double strength) {
        class_243 dir = target.method_19538().method_1020(this.self().method_19538());
        // The offset is negated because knockback pushes opposite to the vector it is given. The
        // result pushes the target away from the boss.
        target.method_6005(strength, -dir.field_1352, -dir.field_1350);
    }


    /**
     * A small forward launch toward the target for melee closure.
     */
    protected void lunge(class_1309 target, double strength) {
        // The full 3D offset is normalised before Y is dropped, so the push shrinks when the
        // target is above or below. For a target 3 blocks up and 4 across with strength 0.6, the
        // horizontal push is 0.48.
        class_243 dir = target.method_19538().method_1020(this.self().method_19538()).method_1029().method_1021(strength);
        this.self().method_5762(dir.field_1352, 0.0, dir.field_1350);
        this.self().field_6037 = true;
    }

    /**
     * Navigates toward the target at {@code speed} with a small push for a dash move.
     */
    protected void dashTowards(class_1309 target, double speed) {
        this.self().method_5942().method_6335(target, speed);
        // A fixed 0.35 push is added on top of the navigation speed, whatever speed is passed.
        class_243 dir = target.method_19538().method_1020(this.self().method_19538()).method_1029().method_1021(0.35);
        this.self().method_5762(dir.field_1352, 0.0, dir.field_1350);
        this.self().field_6037 = true;
    }

    /**
     * Tries up to 8 random spots around the target at roughly the given radius and teleports to
     * the first safe one, then looks at the target.
     */
    protected void repositionAround(class_1309 target, double radius) {
        class_5819 random = this.self().method_59922();
        // Each attempt lands between half and all of the radius from the target, so at 4.5 that is
        // 2.25 to 4.5 blocks. If all 8 fail, the boss stays put and does not turn.
        for (int attempt = 0; attempt < 8; attempt++) {
            double angle = random.method_43058() * Math.PI * 2;
            double dist = radius * (0.5 + 0.5 * random.method_43058());
            double x = target.method_23317() + Math.cos(angle) * dist;
            double z = target.method_23321() + Math.sin(angle) * dist;
            if (this.teleportSafely(x, target.method_23318(), z)) {
                this.self().method_5988().method_35111(target);
                return;
            }
        }
    }

    /**
     * Slips to {@code offset} blocks from the target, on the boss's side of it.
     */
    protected void blinkNear(class_1309 target, double offset) {
        class_243 behind = this.self().method_19538().method_1020(target.method_19538()).method_1029().method_1021(offset);
        class_243 dest = target.method_19538().method_1019(behind);
        this.teleportSafely(dest.field_1352, target.method_23318(), dest.field_1350);
    }

    /**
     * Blinks {@code distance} blocks behind the target, read from its current yaw, and faces it
     * if the teleport happened.
     */
    protected void blinkBehind(class_1309 target, double distance) {
        // Pitch is fixed at 0, so "behind" is level, taken from the target's yaw alone.
        class_243 facing = class_243.method_1030(0.0F, target.method_36454());
        class_243 dest = target.method_19538().method_1020(facing.method_1021(distance));
        if (this.teleportSafely(dest.field_1352, target.method_23318(), dest.field_1350)) {
            this.self().method_5988().method_35111(target);
        }
    }

    /**
     * Teleports to (x, ~baseY, z) only if a standing spot there is safe (solid floor, clear
     * feet and head, no fluid) — otherwise leaves the boss where it is.
     *
     * @param x     the destination x
     * @param baseY the destination y; spots from one above to three below are tried
     * @param z     the destination z
     * @return whether the teleport happened
     */
    protected boolean teleportSafely(double x, double baseY, double z) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return false;
        }
        int blockX = class_3532.method_15357(x);
        int blockZ = class_3532.method_15357(z);
        // Candidate heights are tried from highest to lowest, so a spot one block up wins over one
        // lower down. A baseY of 64.7 tries feet at 65, 64, 63, 62, 61.
        for (int dy = 1; dy >= -3; dy--) {
            class_2338 feet = new class_2338(blockX, class_3532.method_15357(baseY) + dy, blockZ);
            if (this.isSafeStandingSpot(world, feet)) {
                this.emitAtSelf(8);
                // Navigation stops before the move so an old path does not drag the boss back.
                this.self().method_5942().method_6340();
                // x and z are kept exact, but Y is the whole-block feet level of the chosen spot.
                this.self().method_5859(x, feet.method_10264(), z);
                this.emitAtSelf(8);
                return true;
            }
        }
        return false;
    }

    private boolean isSafeStandingSpot(class_3218 world, class_2338 feet) {
        // Any non-empty collision shape counts as floor or obstruction, partial blocks included.
        // Only two blocks of headroom are checked.
        return this.collides(world, feet.method_10074()) && !this.collides(world, feet)
                && !this.collides(world, feet.method_10084())
                && world.method_8316(feet).method_15769() && world.method_8316(feet.method_10084()).method_15769();
    }

    private boolean collides(class_3218 world, class_2338 pos) {
        return !world.method_8320(pos).method_26220(world, pos).method_1110();
    }


    /**
     * Puffs particles of the variant's palette at the boss's body.
     */
    protected void emitAtSelf(int count) {
        // Particles are spawned at 60% of the boss's height above its feet.
        this.emitAt(this.self().method_19538().method_1031(0.0, this.self().method_17682() * 0.6, 0.0), count);
    }

    /**
     * Puffs particles of the variant's palette at a world point.
     */
    protected void emitAt(class_243 pos, int count) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        world.method_14199(this.palette(), pos.field_1352, pos.field_1351, pos.field_1350, count, 0.2, 0.3, 0.2, 0.01);
    }

    /**
     * Ten palette particles along the line from the boss's eyes to the target's eyes.
     */
    protected void emitTrailTo(class_1309 target) {
        class_3218 world = this.serverWorld();
        if (world == null) {
            return;
        }
        class_243 origin = this.self().method_33571();
        class_243 step = target.method_33571().method_1020(origin).method_1021(0.1);
        class_243 point = origin;
        // The step is added before spawning, so points fall at 10% through 100% of the way. The
        // last lands at the target's eyes and none at the boss's own.
        for (int i = 0; i < 10; i++) {
            point = point.method_1019(step);
            world.method_14199(this.palette(), point.field_1352, point.field_1351, point.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }
}
