package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * END — kit for the End variant of the Simulacrum: blinking approaches, gravity
 * pulls and the Splitter signature.
 */
public class EndKit extends SimulacrumKit {
    public EndKit(SimulacrumBrain brain) { super(brain); }

    @Override protected RealmwalkerVariant variant() { return RealmwalkerVariant.END; }

    @Override protected MoveSpec[] buildSpecs() {
        // SIGNATURE has windup 0 and active 40, so tickSignature runs on move ticks 0–39 and
        // resolveSignature on tick 40. The 16 recovery ticks are what let tick 40 happen.
        return new MoveSpec[] {
            //        type               cd  win act rec start  cont
            new MoveSpec(MoveType.COMBO,         36, 4, 22, 14, 4.0F, 5.5F),
            new MoveSpec(MoveType.GAP_CLOSER,    95, 6,  6,  8, 12.0F, 12.0F),
            new MoveSpec(MoveType.REPOSITION,    55, 0,  6,  6, 0.0F, 0.0F),
            new MoveSpec(MoveType.CROSS_CUT,    240, 12, 12, 12, 8.0F, 3.0F),
            new MoveSpec(MoveType.GUARD_BREAKER, 115, 13,  2, 12, 3.5F, 4.0F),
            new MoveSpec(MoveType.PROJECTILE,     85,  6,  9, 10, 24.0F, 8.0F),
            new MoveSpec(MoveType.SWORD_WAVE,    150, 10, 30, 12, 22.0F, 6.0F),
            new MoveSpec(MoveType.SIGNATURE,     220,  0, SPLITTER_CHARGE, 16, 8.0F, 16.0F),
        };
    }

    /**
     * This does not call super.onComboHit; the swing, arc and damage are all done here.
     */
    @Override public void onComboHit(int index, class_1309 target) {
        this.self().playComboSwing(index);
        this.spawnComboArc(index, target);
        // Finisher: blink onto the target, strike, then pull it in.
        if (index == this.comboHits() - 1) {
            // The blink comes first, so the arc and damage start from the new position.
            this.blinkNear(target, 1.5);
            this.brain.arc(target, 55.0F, this.spec(MoveType.COMBO).continueRange());
            this.applyMelee(target, 1.0F);
            this.gravityTug(target, 0.35);
        } else {
            this.brain.arc(target, 55.0F, this.spec(MoveType.COMBO).continueRange());
            this.applyMelee(target, 1.0F);
        }
    }

    @Override public void startGapCloser(class_1309 target) {
        this.telegraph(MoveType.GAP_CLOSER);
        // Two blocks from the target, on the Simulacrum's side.
        class_243 to = target.method_19538()
                .method_1019(this.self().method_19538().method_1020(target.method_19538()).method_1029().method_1021(2.0));
        this.emitAt(to, 12);
    }

    @Override public void tickGapCloser(class_1309 target) {
        // Blink closer only while the target is still more than 4 blocks away.
        if (this.self().method_5739(target) > 4.0) {
            this.blinkNear(target, 2.0);
        }
    }

    @Override public void doReposition(class_1309 target) {
        this.repositionAround(target, 6.0);
    }

    @Override public void resolveCrossCut(class_243 center) {
        class_3218 world = this.serverWorld();
        if (world == null) return;
        // Damage everything around the cut and pull it toward the center.
        class_238 line = this.self().method_5829().method_997(center.method_1020(this.self().method_19538()))
                .method_1009(2.5, 1.5, 2.5);
        for (class_1309 victim : world.method_8390(class_1309.class, line,
                e -> e != this.self())) {
            victim.method_5643(this.self().method_48923().method_48831(),
                    this.meleeDamage() * 1.4F);
            // The pull is 0.3 toward the center and horizontal only; the vertical part is dropped
            // below.
            class_243 dir = center.method_1020(victim.method_19538()).method_1029().method_1021(0.3);
            victim.method_5762(dir.field_1352, 0.0, dir.field_1350);
            victim.field_6037 = true;
        }
        this.drawCrossCut(center);
    }

    @Override public void fireProjectile(class_1309 target) {
        this.telegraph(MoveType.PROJECTILE);
        // Three bolts per throw.
        this.spawnBolt(target, 1.6F, 3.0F);
        this.spawnBolt(target, 1.6F, 3.0F);
        this.spawnBolt(target, 1.6F, 3.0F);
    }

    @Override public void resolveGuardBreaker(class_1309 target) {
        super.resolveGuardBreaker(target);
        this.gravityTug(target, 0.25);
    }

    // ---- The Splitter ----------------------------------------------------

    private static final int SPLITTER_CHARGE = 40;
    private static final int SPLITTER_LOCK = 30;
    private static final int SPLITTER_LENGTH = 16;

    private int splitterTick;
    private float splitterYaw;

    @Override public void startSignature(class_1309 target) {
        this.telegraph(MoveType.SIGNATURE);
        this.self().playSpecial();
        // This runs on move tick 0 just before the first tickSignature, so that call sees the
        // counter at 0.
        this.splitterTick = 0;
        this.splitterYaw = this.yawTo(target);
    }

    @Override public void tickSignature(class_1309 target) {
        this.risingSplitterPillar();
        // The target is tracked on splitter ticks 0–29. On tick 30 the yaw from tick 29 stays, and
        // the brain stops turning the head until the move ends or is cancelled.
        if (this.splitterTick < SPLITTER_LOCK) {
            // Track the target until the lock tick.
            this.splitterYaw = this.yawTo(target);
        } else if (this.splitterTick == SPLITTER_LOCK) {
            // From here on the aim stays fixed.
            this.brain.lockFacing();
        }
        // Applied every tick, whether tracked or locked, so the body always follows the blade's
        // yaw.
        this.faceSplitter(this.splitterYaw);
        this.splitterTick++;
    }

    @Override public void resolveSignature(class_1309 target) {
        this.faceSplitter(this.splitterYaw);
        this.self().playComboSwing(2);
        this.crashSplitter(this.self().method_19538(), this.splitterYaw);
    }

    /**
     * Impact: a wall of particles along the locked line, then damage to every
     * living entity within half a block of that line, up to SPLITTER_LENGTH
     * blocks ahead. Position and facing are parameters.
     */
    public void crashSplitter(class_243 origin, float yaw) {
        class_3218 world = this.serverWorld();
        if (world == null) return;
        class_243 forward = class_243.method_1030(0.0F, yaw);
        // side is forward turned a quarter in the horizontal plane, (−z, 0, x). Its dot product
        // with forward's horizontal part is zero, so along and lateral measure independent
        // directions.
        class_243 side = new class_243(-forward.field_1350, 0.0, forward.field_1352);

        // The wave: particles down the line, four blocks high.
        for (double d = 0.0; d <= SPLITTER_LENGTH; d += 0.5) {
            double px = origin.field_1352 + forward.field_1352 * d;
            double pz = origin.field_1350 + forward.field_1350 * d;
            for (double h = 0.0; h <= 4.0; h += 0.5) {
                world.method_14199(class_2398.field_11249,
                        px, origin.field_1351 + h, pz, 0, 0.0, -0.6, 0.0, 1.0);
            }
        }
        // The hit: everything on the line is struck at once.
        class_238 wall = this.self().method_5829().method_997(origin.method_1020(this.self().method_19538()))
                .method_1009(SPLITTER_LENGTH, 5.0, SPLITTER_LENGTH);
        for (class_1309 victim : world.method_8390(class_1309.class, wall,
                e -> e != this.self())) {
            class_243 rel = victim.method_19538().method_1020(origin);
            double along = rel.method_1026(forward);
            double lateral = rel.method_1026(side);
            // The strip is one block wide (|lateral| ≤ 0.5) and runs from 0.5 behind the origin to
            // 16 ahead, between −1 and 5 blocks of height relative to it. An entity 10 blocks
            // ahead but 0.7 to the side is missed.
            if (along >= -0.5 && along <= SPLITTER_LENGTH && Math.abs(lateral) <= 0.5
                    && rel.field_1351 >= -1.0 && rel.field_1351 <= 5.0) {
                victim.method_5643(this.self().method_48923().method_48831(),
                        this.meleeDamage() * 2.5F);
            }
        }
    }

    private float yawTo(class_1309 target) {
        double dx = target.method_23317() - this.self().method_23317();
        double dz = target.method_23321() - this.self().method_23321();
        // atan2 measures from +x, and subtracting 90 gives the game's yaw, where 0 faces +z. A
        // target along +z gives atan2 = 90 and yaw 0; along +x gives yaw −90. The same position
        // gives atan2(0, 0) = 0, so yaw −90.
        return (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
    }

    /** Sets every current and previous yaw of the body to the blade's yaw. */
    private void faceSplitter(float yaw) {
        this.self().method_36456(yaw);
        this.self().method_5636(yaw);
        this.self().method_5847(yaw);
        this.self().field_5982 = yaw;
        this.self().field_6220 = yaw;
        this.self().field_6259 = yaw;
    }

    /** Particles rising around the Simulacrum while the Splitter charges. */
    private void risingSplitterPillar() {
        class_3218 world = this.serverWorld();
        if (world == null) return;
        class_243 base = this.self().method_19538();
        class_5819 random = this.self().method_59922();
        for (int i = 0; i < 6; i++) {
            // Six particles per tick at radius 0.6–1.2 and height 0–0.4 above the feet, each
            // rising at 0.35.
            double angle = random.method_43058() * Math.PI * 2.0;
            double radius = 0.6 + random.method_43058() * 0.6;
            double x = base.field_1352 + Math.cos(angle) * radius;
            double z = base.field_1350 + Math.sin(angle) * radius;
            double y = base.field_1351 + random.method_43058() * 0.4;
            world.method_14199(class_2398.field_11249,
                    x, y, z, 0, 0.0, 0.35, 0.0, 1.0);
        }
    }

    @Override protected int shieldDisableTicks() { return 70; }

    /** Pulls the target horizontally toward the Simulacrum. */
    private void gravityTug(class_1309 target, double strength) {
        // The direction runs from the target to the Simulacrum, scaled to strength; its vertical
        // part is dropped.
        class_243 dir = this.self().method_19538().method_1020(target.method_19538()).method_1029().method_1021(strength);
        target.method_5762(dir.field_1352, 0.0, dir.field_1350);
        target.field_6037 = true;
    }
}
