/*
 * Drives a gravity-free homing projectile on each tick: it steers toward a target stored by UUID,
 * tests for a collision along its velocity, moves itself by that velocity, turns to face it and
 * leaves a particle trail, then is discarded once it grows too old. The variant is kept in synced
 * tracked data, so both sides can read it for the render item, particles and hit effects. On the
 * server, an entity hit deals the stored damage plus a variant effect and discards the bolt, and a
 * block hit just discards it. Variant, damage and target UUID persist through NBT.
 */
package com.midadex.realmwalker.entity.projectile;

import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Homing energy bolt fired by the Realmwalker, themed by its variant.
 */
public class RealmwalkerBoltEntity extends class_1676 {

	/**
	 * The variant is held as its ordinal in tracked data, and getVariant maps it back through
	 * fromIndex.
	 */
	private static final class_2940<Integer> VARIANT = class_2945.method_12791(RealmwalkerBoltEntity.class, class_2943.field_13327);

	private static final double HOMING_STRENGTH = 0.08;
	private static final double RAD_TO_DEG = 180.0 / Math.PI;

	/**
	 * Default for bolts built by the world-only constructor; the owner constructor and NBT loading
	 * overwrite it.
	 */
	private float damage = 6.0f;
	private int ticksAlive;
	/**
	 * The target is held by UUID so that it can be saved; when it is null the bolt flies straight.
	 */
	private UUID targetUuid;

	public RealmwalkerBoltEntity(class_1299<? extends RealmwalkerBoltEntity> type, class_1937 world) {
		super(type, world);
		// With no gravity, the path comes only from the velocity and the homing blend.
		this.method_5875(true);
	}

	public RealmwalkerBoltEntity(class_1937 world, class_1309 owner, RealmwalkerVariant variant, float damage) {
		this(RealmwalkerEntities.BOLT, world);
		this.method_7432(owner);
		this.setVariant(variant);
		this.damage = damage;
		// Spawns 0.1 below the owner's eye height, at the owner's x and z.
		this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		// Variant in use until setVariant or NBT loading sets one.
		builder.method_56912(VARIANT, RealmwalkerVariant.OVERWORLD.ordinal());
	}

	public RealmwalkerVariant getVariant() {
		return RealmwalkerVariant.fromIndex(this.field_6011.method_12789(VARIANT));
	}

	public void setVariant(RealmwalkerVariant variant) {
		this.field_6011.method_12778(VARIANT, variant.ordinal());
	}

	public void setHomingTarget(class_1309 target) {
		this.targetUuid = target.method_5667();
	}

	public class_1799 getRenderStack() {
		// Each variant maps to one fixed item stack, and a new stack is built on every call.
		return switch (this.getVariant()) {
			case OVERWORLD -> new class_1799(class_1802.field_27063);
			case NETHER -> new class_1799(class_1802.field_8894);
			case END -> new class_1799(class_1802.field_8634);
			case DEEP -> new class_1799(class_1802.field_38746);
		};
	}

	@Override
	public void method_5773() {
		super.method_5773();
		this.homeTowardTarget();

		// The hit test runs after homing has changed the velocity, so it checks the path the bolt
		// is about to move along this tick.
		class_239 hitResult = class_1675.method_49997(this, this::method_26958);
		if (hitResult.method_17783() != class_239.class_240.field_1333) {
			this.method_7488(hitResult);
		}
		// A hit may have discarded the bolt, so the method stops here and a removed bolt is
		// neither moved nor given a trail.
		if (this.method_31481()) {
			return;
		}

		class_243 motion = this.method_18798();
		this.method_5814(this.method_23317() + motion.field_1352, this.method_23318() + motion.field_1351, this.method_23321() + motion.field_1350);
		this.updateRotation(motion);
		this.spawnTrail();

		// Pre-increment: ticksAlive reaches 81 on the 81st tick, which is when the bolt is
		// discarded.
		if (++this.ticksAlive > 80) {
			this.method_31472();
		}
	}

	/** Bolts curve gently toward their locked target. */
	private void homeTowardTarget() {
		if (!(this.method_37908() instanceof class_3218 serverWorld) || this.targetUuid == null) {
			return;
		}
		// The target is looked up again each tick; if it is missing, not living or dead, the bolt
		// keeps its current velocity.
		if (!(serverWorld.method_14190(this.targetUuid) instanceof class_1309 target) || !target.method_5805()) {
			return;
		}
		class_243 motion = this.method_18798();
		double speed = motion.method_1033();
		// A near-zero velocity has no heading to keep, and scaling to that speed would give a zero
		// vector.
		if (speed < 1.0E-4) {
			return;
		}
		class_243 desired = target.method_33571().method_1020(this.method_19538());
		// A target at 90° or more from the heading (dot product ≤ 0) is ignored, so the bolt never
		// turns back.
		if (desired.method_1026(motion) <= 0) {
			return;
		}
		// Desired is rescaled to the current speed, so the blend mostly turns the bolt. For
		// example, motion (1,0,0) and desired (0.6,0,0.8) lerp by 0.08 to (0.968,0,0.064), of
		// length about 0.97.
		desired = desired.method_1029().method_1021(speed);
		this.method_18799(motion.method_35590(desired, HOMING_STRENGTH));
	}

	/**
	 * Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), both in degrees; the old values
	 * are stored first as the previous-tick rotation.
	 */
	private void updateRotation(class_243 velocity) {
		this.field_5982 = this.method_36454();
		this.field_6004 = this.method_36455();
		double horizontal = velocity.method_37267();
		this.method_36456((float) (class_3532.method_15349(velocity.field_1352, velocity.field_1350) * RAD_TO_DEG));
		this.method_36457((float) (class_3532.method_15349(velocity.field_1351, horizontal) * RAD_TO_DEG));
	}

	private void spawnTrail() {
		if (this.method_37908() instanceof class_3218 serverWorld) {
			// Two particles from the variant's palette, with a 0.04 spread and zero speed.
			serverWorld.method_14199(this.getVariant().particlePalette(), this.method_23317(), this.method_23318(), this.method_23321(),
				2, 0.04, 0.04, 0.04, 0.0);
		}
	}

	/** Never hits its own owner. */
	@Override
	protected boolean method_26958(class_1297 entity) {
		// Keeps the parent's hit rules, and serves as the filter for the collision test in the
		// tick.
		return super.method_26958(entity)
			&& entity != this.method_24921();
	}

	@Override
	protected void method_7454(class_3966 result) {
		super.method_7454(result);
		// Damage, effects and removal run only on the server.
		if (this.method_37908().method_8608()) {
			return;
		}
		// This repeats the owner check; a non-living entity takes no damage, but the bolt is still
		// discarded.
		if (result.method_17782() instanceof class_1309 living && living != this.method_24921()) {
			living.method_5643(this.method_48923().method_48815(this, this.method_24921()), this.damage);
			this.applyThemeEffect(living);
		}
		this.method_31472();
	}

	@Override
	protected void method_24920(class_3965 result) {
		super.method_24920(result);
		// A block hit only discards the bolt, with no damage or effect.
		if (!this.method_37908().method_8608()) {
			this.method_31472();
		}
	}

	private void applyThemeEffect(class_1309 living) {
		switch (this.getVariant()) {
			// Nether sets the struck entity burning for 30 ticks.
			case NETHER -> living.method_56073(30);
			case END -> {
				if (this.method_24921() != null) {
					// End builds a 0.3-long vector toward the owner and applies only its x and z
					// parts; the flag marks the velocity as changed.
					class_243 pull = this.method_24921().method_19538().method_1020(living.method_19538()).method_1029().method_1021(0.3);
					living.method_5762(pull.field_1352, 0.0, pull.field_1350);
					living.field_6037 = true;
				}
			}
			// Deep adds a 20-tick status effect at amplifier 0.
			case DEEP -> living.method_6092(new class_1293(class_1294.field_5909, 20, 0));
			default -> {
			}
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// The raw ordinal is saved; on reading, the int goes straight back into tracked data.
		nbt.method_10569("Variant", this.field_6011.method_12789(VARIANT));
		nbt.method_10548("Damage", this.damage);
		if (this.targetUuid != null) {
			nbt.method_25927("HomingTarget", this.targetUuid);
		}
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		// Missing keys keep the current values, except the target, which is cleared when it is
		// absent.
		if (nbt.method_10545("Variant")) {
			this.field_6011.method_12778(VARIANT, nbt.method_10550("Variant"));
		}
		if (nbt.method_10545("Damage")) {
			this.damage = nbt.method_10583("Damage");
		}
		this.targetUuid = nbt.method_25928("HomingTarget") ? nbt.method_25926("HomingTarget") : null;
	}
}
