/*
 * Drives a gravity-free piercing projectile: aimAt gives it a fixed-speed velocity, and on each
 * tick it reacts only to block collisions. On the server it also damages living entities inside a
 * box around itself and draws a particle crescent, then it moves by its velocity until it exceeds
 * MAX_TICKS. The collision filter rejects every entity, so all damage comes from the box scan, and
 * the alreadyHit UUID set limits each entity to one hit per wave. Variant and scale live in synced
 * tracked data, and scale sizes both the box and the crescent. Variant, scale, damage and age
 * persist through NBT, but alreadyHit does not.
 */
package com.midadex.realmwalker.entity.projectile;

import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3965;

/**
 * Piercing crescent wave fired by the Realmwalker. Flies straight, damages each
 * living entity in its path only once, and vanishes when it hits a block.
 */
public class SwordWaveEntity extends class_1676 {

	/**
	 * The variant is held as its ordinal in tracked data and mapped back through fromIndex.
	 */
	private static final class_2940<Integer> VARIANT = class_2945.method_12791(SwordWaveEntity.class, class_2943.field_13327);
	/** Size multiplier for both the crescent visuals and the hit area. */
	private static final class_2940<Float> SCALE = class_2945.method_12791(SwordWaveEntity.class, class_2943.field_13320);

	private static final double RAD_TO_DEG = 180.0 / Math.PI;
	/**
	 * Velocity length set by aimAt, in blocks per tick, since each tick adds the velocity to the
	 * position.
	 */
	private static final float FLIGHT_SPEED = 0.85f;
	/**
	 * With the pre-increment check, the wave is discarded on its 39th tick, after about 33 blocks
	 * of travel at FLIGHT_SPEED.
	 */
	private static final int MAX_TICKS = 38;

	private float damage = 8.0f;
	private int ticksAlive;
	/**
	 * Gains one UUID for each entity struck and is checked in the scan's filter.
	 */
	private final Set<UUID> alreadyHit = new HashSet<>();

	public SwordWaveEntity(class_1299<? extends SwordWaveEntity> type, class_1937 world) {
		super(type, world);
		// No gravity, so the wave keeps its aimed line.
		this.method_5875(true);
	}

	public SwordWaveEntity(class_1937 world, class_1309 owner, RealmwalkerVariant variant, float damage, float scale) {
		this(RealmwalkerEntities.SWORD_WAVE, world);
		this.method_7432(owner);
		this.setVariant(variant);
		this.damage = damage;
		this.setScale(scale);
		// Spawns at the owner's x and z, half way up the owner's body.
		this.method_5814(owner.method_23317(), owner.method_23323(0.5), owner.method_23321());
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(VARIANT, RealmwalkerVariant.OVERWORLD.ordinal());
		builder.method_56912(SCALE, 1.0f);
	}

	public RealmwalkerVariant getVariant() {
		return RealmwalkerVariant.fromIndex(this.field_6011.method_12789(VARIANT));
	}

	public void setVariant(RealmwalkerVariant variant) {
		this.field_6011.method_12778(VARIANT, variant.ordinal());
	}

	public float getScale() {
		return this.field_6011.method_12789(SCALE);
	}

	public void setScale(float scale) {
		this.field_6011.method_12778(SCALE, scale);
	}

	/** Fires the wave at the target at a fixed flight speed. */
	public void aimAt(class_1309 target) {
		// Aims from the wave's current position, so the constructor must set the spawn point
		// before this is called; dy aims at the target's mid-body height.
		double dx = target.method_23317() - this.method_23317();
		double dy = target.method_23323(0.5) - this.method_23318();
		double dz = target.method_23321() - this.method_23321();
		// Zero divergence adds no random spread, so the velocity is the direction scaled to 0.85.
		this.method_7485(dx, dy, dz, FLIGHT_SPEED, 0.0f);
		// Faces along the new velocity at once, before the first tick.
		this.updateRotation(this.method_18798());
	}

	@Override
	public void method_5773() {
		super.method_5773();

		class_239 hitResult = class_1675.method_49997(this, this::method_26958);
		// Only block hits are acted on here. method_26958 (canHit) rejects every entity, so
		// entity damage comes only from damagePierced.
		if (hitResult.method_17783() == class_239.class_240.field_1332) {
			this.method_7488(hitResult);
		}
		// A block hit has discarded the wave, so it is neither damaged against nor moved.
		if (this.method_31481()) {
			return;
		}

		if (this.method_37908() instanceof class_3218) {
			// Damage is scanned at the position before this tick's move.
			this.damagePierced();
			this.spawnCrescent();
		}

		class_243 motion = this.method_18798();
		this.method_5814(this.method_23317() + motion.field_1352, this.method_23318() + motion.field_1351, this.method_23321() + motion.field_1350);
		this.updateRotation(motion);

		if (++this.ticksAlive > MAX_TICKS) {
			this.method_31472();
		}
	}

	/** Hits every living entity caught inside the crescent, once each (piercing). */
	private void damagePierced() {
		if (!(this.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}
		// The box grows by 1.2×scale on each side in x and z and by 1.0×scale above and below; at
		// scale 2 that is 2.4 and 2.0 blocks.
		double width = 1.2 * this.getScale();
		class_238 box = this.method_5829().method_1009(width, 1.0 * this.getScale(), width);
		for (class_1309 living : serverWorld.method_8390(class_1309.class, box,
			entity -> entity != this.method_24921() && !this.alreadyHit.contains(entity.method_5667()))) {
			living.method_5643(this.method_48923().method_48815(this, this.method_24921()), this.damage);
			this.applyThemeEffect(living);
			this.alreadyHit.add(living.method_5667());
		}
	}

	/**
	 * Draws the slash as a thick crescent arc bulging forward of the wave, swept
	 * up/down and across its flight — like a physical blade, not a flat disc.
	 */
	private void spawnCrescent() {
		if (!(this.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}
		class_243 velocity = this.method_18798();
		// A stationary wave has no heading to draw along.
		if (velocity.method_1027() < 1.0E-6) {
			return;
		}
		class_243 forward = velocity.method_1029();
		// right is forward × world up; when the wave flies straight up or down this is near zero,
		// so world x is used instead.
		class_243 right = forward.method_1036(new class_243(0.0, 1.0, 0.0));
		if (right.method_1027() < 1.0E-6) {
			right = new class_243(1.0, 0.0, 0.0);
		}
		right = right.method_1029();
		// up = right × forward completes a perpendicular frame for the arc.
		class_243 up = right.method_1036(forward).method_1029();

		// With theta running from -75° to +75°, each point is center + up·sin θ·r + forward·cos
		// θ·r, so the middle point sits one radius ahead of the center.
		double radius = 1.1 * this.getScale();
		double arc = Math.toRadians(150);
		// At least 6 steps: scale 1 gives 10, and scale 0.5 gives 6 instead of 5.
		int steps = Math.max(6, (int) (10 * this.getScale()));
		class_243 center = this.method_19538();
		// A few stacked bands give the blade thickness instead of a single-point line.
		for (int lateral = -1; lateral <= 1; lateral++) {
			// Bands sit at -0.25, 0 and +0.25 times scale along right, giving 3×(steps+1) points,
			// which is 33 at scale 1.
			class_243 sideOffset = right.method_1021(lateral * 0.25 * this.getScale());
			for (int i = 0; i <= steps; i++) {
				double theta = (((double) i / steps) - 0.5) * arc;
				class_243 point = center.method_1019(up.method_1021(Math.sin(theta) * radius))
					.method_1019(forward.method_1021(Math.cos(theta) * radius))
					.method_1019(sideOffset);
				serverWorld.method_14199(this.getVariant().particlePalette(),
					point.field_1352, point.field_1351, point.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	private void updateRotation(class_243 velocity) {
		this.field_5982 = this.method_36454();
		this.field_6004 = this.method_36455();
		double horizontal = velocity.method_37267();
		this.method_36456((float) (class_3532.method_15349(velocity.field_1352, velocity.field_1350) * RAD_TO_DEG));
		this.method_36457((float) (class_3532.method_15349(velocity.field_1351, horizontal) * RAD_TO_DEG));
	}

	/** The wave never collides with entities directly; damage is dealt by damagePierced. */
	@Override
	protected boolean method_26958(class_1297 entity) {
		return false;
	}

	@Override
	protected void method_24920(class_3965 result) {
		super.method_24920(result);
		// A block hit only discards the wave.
		if (!this.method_37908().method_8608()) {
			this.method_31472();
		}
	}

	private void applyThemeEffect(class_1309 living) {
		switch (this.getVariant()) {
			// Nether burns for 40 ticks, against the bolt's 30.
			case NETHER -> living.method_56073(40);
			case END -> {
				if (this.method_24921() != null) {
					// Pull toward the owner as in the bolt: a 0.3-long vector, of which only x and
					// z are applied.
					class_243 pull = this.method_24921().method_19538().method_1020(living.method_19538()).method_1029().method_1021(0.3);
					living.method_5762(pull.field_1352, 0.0, pull.field_1350);
					living.field_6037 = true;
				}
			}
			// A 30-tick status effect at amplifier 0.
			case DEEP -> living.method_6092(new class_1293(class_1294.field_5909, 30, 0));
			default -> {
				// Overworld crescents strike clean.
			}
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("Variant", this.field_6011.method_12789(VARIANT));
		nbt.method_10548("Scale", this.getScale());
		nbt.method_10548("Damage", this.damage);
		// Age is saved so that a reloaded wave keeps its remaining lifetime.
		nbt.method_10569("TicksAlive", this.ticksAlive);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		if (nbt.method_10545("Variant")) {
			this.field_6011.method_12778(VARIANT, nbt.method_10550("Variant"));
		}
		if (nbt.method_10545("Scale")) {
			this.setScale(nbt.method_10583("Scale"));
		}
		if (nbt.method_10545("Damage")) {
			this.damage = nbt.method_10583("Damage");
		}
		// Read without a contains check; an absent key reads as 0 and restarts the lifetime.
		this.ticksAlive = nbt.method_10550("TicksAlive");
	}
}
