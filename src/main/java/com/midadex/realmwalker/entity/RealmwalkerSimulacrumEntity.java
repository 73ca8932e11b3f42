package com.midadex.realmwalker.entity;

import com.midadex.realmwalker.client.render.SimulacrumAnimationProvider;
import com.midadex.realmwalker.config.RealmwalkerConfig;
import com.midadex.realmwalker.entity.brain.MobBrain;
import com.midadex.realmwalker.entity.brain.MobBrainGoal;
import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.brain.kit.MoveType;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import com.midadex.realmwalker.item.RealmwalkerItems;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * A Simulacrum: a variant-driven combatant with a randomly chosen per-instance
 * move kit. Drops a Fragment of the Unoriginal on death.
 */
public class RealmwalkerSimulacrumEntity extends class_1314 {

    /**
     * The variant travels as an enum ordinal. Reordering RealmwalkerVariant changes the variant of
     * live and saved entities, since "Variant" stores the same int.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(RealmwalkerSimulacrumEntity.class, class_2943.field_13327);

    // ── Timing constants ─────────────────────────────────────────────────────

    /** Ticks after the last hit during which the entity counts as recently damaged. */
    private static final int AGITATION_TICKS         = 160;  // 8 s

    // ── Per-entity state ─────────────────────────────────────────────────────

    /** Anchor position of this entity (may be null). */
    private class_2338 anchorPos;

    /** UUID of the player who triggered the encounter, used for multiplayer handling. */
    private UUID challengerUuid;

    /** Whether this instance is running the simplified move subset. */
    private boolean simplified;

    /** Per-instance kit: one random option (0–3) per move type. */
    private byte[] kitAssignment;

    /** Tick of the most recent hit taken. */
    private int lastDamagedTick = -AGITATION_TICKS - 1;

    /** True only when this simulacrum was placed by an event. */
    private boolean eventSpawned;

    /** Ticks remaining before self-removal once an event-spawned simulacrum has no target and was not hit recently. */
    private int despawnDelay;

    /**
     * Set in method_5959; the damage path null-checks it before use.
     */
    protected MobBrain brain;

    /** Animation dispatcher, driven on the client each tick. */
    public final SimulacrumAnimationProvider.Dispatcher dispatcher =
            new SimulacrumAnimationProvider.Dispatcher(this);

    // ── Constructor ──────────────────────────────────────────────────────────

    public RealmwalkerSimulacrumEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    // ── Tick ─────────────────────────────────────────────────────────────────

    /**
     * Client side drives the animation dispatcher from the current velocity;
     * server side counts down the despawn delay of event-spawned instances.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        // Animation runs only on the client. The despawn countdown runs only on the server, and
        // only for event-spawned instances.
        if (method_37908().method_8608()) {
            clientAnimTick();
        } else if (this.eventSpawned) {
            tickDespawnDelay();
        }
    }

    /**
     * Counts the despawn delay down while there is no target and no recent hit,
     * then removes the entity with a particle burst.
     */
    private void tickDespawnDelay() {
        // While a target exists or a recent hit is counted, the countdown pauses without
        // resetting. A delay of 0 never reaches the removal branch.
        boolean stalking = this.method_5968() != null
                || wasRecentlyDamaged();
        if (stalking) {
            return;
        }
        // Nothing to fight — count down to despawn.
        if (despawnDelay > 0 && --despawnDelay == 0) {
            if (method_37908() instanceof class_3218 serverWorld) {
                // 30 particles in the variant's palette, centred half the entity's height up.
                serverWorld.method_14199(this.getVariant().particlePalette(),
                        this.method_23317(), this.method_23323(0.5), this.method_23321(),
                        30, 0.4, 0.6, 0.4, 0.02);
            }
            // Removal comes after the particle burst so the effect still has a position to spawn
            // at.
            this.method_31472();
        }
    }

    private void clientAnimTick() {
        // Above 0.08 the run rate is speed / 0.20, so 0.10 gives 0.5 and 0.20 gives 1.0. Between
        // 0.005 and 0.08 the entity walks. At or below 0.005 it idles or holds a pose.
        double horizontalSpeed = method_18798().method_37267();
        if (horizontalSpeed > 0.08) {
            dispatcher.setRun((float) (horizontalSpeed / 0.20));
        } else if (horizontalSpeed > 0.005) {
            if (this.method_6510()) {
                // The hostile walk rate is speed / 0.05, so 0.04 gives 0.8.
                dispatcher.setWalkingHostilePose((float) (horizontalSpeed / 0.05));
            } else {
                dispatcher.setWalk();
            }
        } else if (this.method_6510()) {
            dispatcher.setHostilePose(1.0f);
        } else {
            dispatcher.idle();
        }
    }

    // ── Swing trigger API ────────────────────────────────────────────────────

    /** Plays a combo attack animation: swing1, swing2 or swing2h by index modulo 3. */
    public void playComboSwing(int index) {
        // Java's % keeps the sign, so negative indices such as -1 fall into default and play
        // swing2h.
        switch (index % 3) {
            case 0  -> dispatcher.setSwing1();
            case 1  -> dispatcher.setSwing2();
            default -> dispatcher.setSwing2h();
        }
    }

    public void playRandomSwing() {
        // 0 to 2, one of the three swings chosen uniformly.
        playComboSwing(this.method_59922().method_43048(3));
    }

    public void playSpecial() {
        dispatcher.setSpecial();
    }

    @Override
    public boolean method_5947() {
        // Event-spawned instances return false; the boss overrides this to always return true.
        return !this.eventSpawned;
    }

    public boolean isEventSpawned() {
        return eventSpawned;
    }

    /** Mark this instance as event-spawned with a custom despawn window. */
    public void markEventSpawned(int despawnDelay) {
        // A delay of 0 or less never triggers self-removal; see tickDespawnDelay.
        this.eventSpawned = true;
        this.despawnDelay = despawnDelay;
    }

    /** Plays the cross-cut charge-up animation. */
    public void playCrossCutCharge() {
        dispatcher.setChargeUp();
    }

    /** Plays the cross-cut sweep animation. */
    public void playCrossCutSweep() {
        dispatcher.setChargeSweep();
    }

    // ── Attributes ───────────────────────────────────────────────────────────

    public static class_5132.class_5133 createSimulacrumAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 80.0)   // MAX_HEALTH
                .method_26868(class_5134.field_23721,  6.0)   // ATTACK_DAMAGE
                .method_26868(class_5134.field_23719,  0.28)  // MOVEMENT_SPEED
                .method_26868(class_5134.field_23717, 32.0)   // FOLLOW_RANGE
                .method_26868(class_5134.field_23718, 0.4)    // KNOCKBACK_RESISTANCE
                .method_26868(class_5134.field_47761, 1.0);   // STEP_HEIGHT
    }

    // ── DataTracker — syncs variant to client ─────────────────────────────────

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every entity starts as OVERWORLD until randomize() or saved data sets the variant.
        builder.method_56912(VARIANT, RealmwalkerVariant.OVERWORLD.ordinal());
    }

    // ── Spawn data ────────────────────────────────────────────────────────────

    /**
     * Called when the entity is spawned / initialised.
     * Chooses a random variant and seeds the kit.
     */
    @Override
    public class_1315 method_5943(
            class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, @Nullable class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Runs after super so the random variant and kit win over anything the base spawn setup
        // set.
        randomize();
        return data;
    }

    /**
     * Sets the model variant and the per-move kit to fresh random values.
     */
    public void randomize() {
        class_5819 random = this.method_59922();
        // Chosen uniformly over all variants.
        field_6011.method_12778(VARIANT, random.method_43048(RealmwalkerVariant.values().length));
        // One random option out of four per move type.
        this.kitAssignment = new byte[MoveType.values().length];
        for (int i = 0; i < kitAssignment.length; i++) {
            kitAssignment[i] = (byte) random.method_43048(4);
        }
        // Re-sync the brain so it mirrors the new kit.
        if (brain instanceof SimulacrumBrain sb) {
            sb.refreshKit();
        }
    }

    /** Returns the per-instance kit choice array, one entry per {@link MoveType}. */
    public byte[] getKitAssignment() {
        return kitAssignment;
    }

    // ── Goals ─────────────────────────────────────────────────────────────────

    @Override
    protected void method_5959() {
        brain = new SimulacrumBrain(this);

        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new MobBrainGoal(this, brain));
        // Wander sits at priority 7, speed 0.8, and never starts for instances that are not
        // event-spawned.
        this.field_6201.method_6277(7, new class_1394(this, 0.8) {
            @Override
            public boolean method_6264() {
                // Only event-spawned simulacra wander on their own.
                return RealmwalkerSimulacrumEntity.this.isEventSpawned() && super.method_6264();
            }
        });
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 12.0f));
        this.field_6201.method_6277(9, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        // Players are only targeted within the agitation window. The revenge goal at priority 1
        // still answers any attacker directly.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true) {
            @Override
            public boolean method_6264() {
                // Only target players after being hit recently.
                return RealmwalkerSimulacrumEntity.this.wasRecentlyDamaged() && super.method_6264();
            }
        });
    }

    // ── wasRecentlyDamaged ────────────────────────────────────────────────────

    /** True within {@link #AGITATION_TICKS} of the last hit taken. */
    public boolean wasRecentlyDamaged() {
        // lastDamagedTick starts at -161, so this is false from tick 0: 0 - (-161) = 161 > 160. A
        // hit at tick 500 keeps it true through tick 660.
        return field_6012 - lastDamagedTick <= AGITATION_TICKS;
    }

    // ── Variant helpers ───────────────────────────────────────────────────────

    public RealmwalkerVariant getVariant() {
        // The raw synced int is passed to fromIndex unchanged.
        return RealmwalkerVariant.fromIndex(field_6011.method_12789(VARIANT));
    }

    public void setVariant(RealmwalkerVariant variant) {
        field_6011.method_12778(VARIANT, variant.ordinal());
    }

    public class_2338 getAnchorPos() { return anchorPos; }
    public void setAnchorPos(class_2338 anchorPos) { this.anchorPos = anchorPos; }

    public UUID getChallengerUuid() { return challengerUuid; }
    public void setChallengerUuid(UUID challengerUuid) { this.challengerUuid = challengerUuid; }

    public boolean isSimplified() { return simplified; }
    public void setSimplified(boolean simplified) {
        this.simplified = simplified;
        // Only a SimulacrumBrain's kit receives the flag; other brains keep the field alone.
        if (this.brain instanceof SimulacrumBrain sb) {
            sb.kit().setSimplified(simplified);
        }
    }

    // ── Damage / drops ────────────────────────────────────────────────────────

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Simulacrum-vs-simulacrum: peaceful, no interaction.
        if (source.method_5529() instanceof RealmwalkerSimulacrumEntity) {
            // Rejected before the brain is told or lastDamagedTick moves, so these hits never
            // agitate.
            return false;
        }
        // Advancement gate: players who have not earned the required advancements
        // cannot damage Realm Walkers. Creative bypasses inside mayEngage.
        if (source.method_5529() instanceof class_1657 attacker
                && !RealmwalkerConfig.mayEngage(attacker)) {
            // The refusal message is only sent to server players, with the overlay flag set.
            if (attacker instanceof class_3222 serverPlayer)
                serverPlayer.method_7353(class_2561.method_43471("message.realmwalker.intangible"), true);
            return false;
        }
        // Let the brain react to the hit.
        if (this.brain != null && !method_37908().method_8608()) {
            this.brain.onDamageTaken(amount);
        }
        boolean damaged = super.method_5643(source, amount);
        // The agitation clock is only updated server-side and only when damage actually landed.
        if (damaged && !method_37908().method_8608()) {
            lastDamagedTick = field_6012;
        }
        return damaged;
    }

    // ── Interaction gate ──────────────────────────────────────────────────────

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Gated players get this fixed result and never reach the default interaction.
        if (!RealmwalkerConfig.mayEngage(player)) return class_1269.field_5814;
        return super.method_5992(player, hand);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // On the client only the default death handling runs; fragments are given server-side.
        if (!(method_37908() instanceof class_3218 serverWorld)) {
            super.method_6078(damageSource);
            return;
        }

        // Collect eligible players — challenger is always included even if out of range.
        ArrayList<class_3222> eligible = new ArrayList<>();
        if (this.challengerUuid != null) {
            // The challenger is only looked up in this world. A challenger who is elsewhere or
            // offline gets nothing.
            if (serverWorld.method_14190(this.challengerUuid) instanceof class_3222 challenger) {
                eligible.add(challenger);
            }
        }
        var killer = damageSource.method_5529();
        // contains() keeps a challenger who also made the kill from getting two fragments.
        if (killer instanceof class_3222 attacker && !eligible.contains(attacker)) {
            eligible.add(attacker);
        }

        if (eligible.isEmpty()) {
            // With nobody eligible, one fragment drops at the entity.
            method_5775(new class_1799(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL));
        } else {
            for (class_3222 player : eligible) {
                class_1799 fragment = new class_1799(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL);
                // Each player gets a separate stack. If it does not fit in the inventory, it is
                // dropped at that player.
                if (!player.method_31548().method_7394(fragment)) {
                    player.method_7328(fragment, false);
                }
            }
        }

        // Runs last, after the fragments are handed out.
        super.method_6078(damageSource);
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Variant", field_6011.method_12789(VARIANT));
        // A null kit is not written; on load a missing key leads to randomize().
        if (kitAssignment != null) nbt.method_10570("KitAssignment", kitAssignment);
        if (anchorPos != null) nbt.method_10544("AnchorPos", anchorPos.method_10063());
        if (challengerUuid != null) nbt.method_25927("Challenger", challengerUuid);
        nbt.method_10556("EventSpawned", this.eventSpawned);
        // DespawnDelay is only written for event-spawned instances, so the load side must check
        // the key first.
        if (this.eventSpawned) nbt.method_10569("DespawnDelay", this.despawnDelay);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Older saves may lack KitAssignment — fall back to the spawn-time randomize so
        // legacy entities still get a sensible per-instance kit; the saved Variant is read after
        // it, so the variant that randomize rolls does not replace it.
        if (nbt.method_10545("KitAssignment")) {
            // The saved array is used as read, and the brain is resynced if it already exists.
            this.kitAssignment = nbt.method_10547("KitAssignment");
            if (this.brain instanceof SimulacrumBrain sb) {
                sb.refreshKit();
            }
        } else {
            randomize();
        }
        if (nbt.method_10545("Variant"))
            field_6011.method_12778(VARIANT, nbt.method_10550("Variant"));
        if (nbt.method_10545("AnchorPos"))
            anchorPos = class_2338.method_10092(nbt.method_10537("AnchorPos"));
        if (nbt.method_10545("Challenger"))
            challengerUuid = nbt.method_25926("Challenger");
        // A missing key reads as false, so older saves load as not event-spawned.
        this.eventSpawned = nbt.method_10577("EventSpawned");
        if (nbt.method_10545("DespawnDelay"))
            this.despawnDelay = nbt.method_10550("DespawnDelay");
    }

}
