package com.midadex.realmwalker.util;

import java.util.function.Consumer;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Shared spell sequencers, all scheduled on world ticks.
 *
 * <ul>
 *   <li><b>Echo</b> - casts the effect again after the original, each step with a
 *       linearly larger area and/or damage multiplier.</li>
 *   <li><b>Repeat</b> - casts the effect again up to a number of times, the repeats
 *       hitting at a reduced damage multiplier.</li>
 *   <li><b>Cascade</b> - fires a staggered series of areas spaced along an axis
 *       through the target, the <em>side</em> areas smaller than the center.</li>
 * </ul>
 *
 * <p>Each sequencer hands a pre-computed per-step context to the caller's effect,
 * which applies its own base radius and damage. Nothing runs outside the server
 * world.
 */
public final class SpellSequencer
{
    private SpellSequencer()
    {
    }

    // ------------------------------------------------------------------
    // Echo: repeat the whole effect, expanding each step.
    // ------------------------------------------------------------------

    /**
     * The per-step scale handed to an {@link #echo} caller. The original cast is
     * step {@code 0} with the base scale; each echo is one step more, its
     * {@code areaMultiplier}/{@code damageMultiplier} a linear climb off the base so
     * the caller multiplies its own base radius/damage by them.
     *
     * @param index            0-based step; {@code 0} is the original cast
     * @param total            number of steps (original + echoes)
     * @param areaMultiplier   multiply the spell's base radius by this
     * @param damageMultiplier multiply the spell's base damage by this
     */
    public record EchoContext(int index, int total, float areaMultiplier, float damageMultiplier)
    {
        /** True for the original, un-echoed cast. */
        public boolean isOriginal()
        {
            return this.index == 0;
        }
    }

    /**
     * The shape of a repeating, expanding spell.
     *
     * @param echoes               how many <em>extra</em> repetitions after the
     *                             original cast ({@code 0} = cast once)
     * @param interval             world ticks between steps
     * @param moreAreaPerEcho      area growth added per echo (0.3 = +30% area per step)
     * @param moreDamagePerEcho    damage growth added per echo (0.5 = +50% per step)
     */
    public record EchoSpec(int echoes, int interval, float moreAreaPerEcho, float moreDamagePerEcho)
    {
        /** One extra cast, expanding the area. */
        public static EchoSpec spellEcho()
        {
            // The echo step gets area 1.3 and damage 1.0, so only the size grows.
            return new EchoSpec(1, 4, 0.3F, 0.0F);
        }

        /** Two extra casts, expanding area and damage. */
        public static EchoSpec greaterSpellEcho()
        {
            // Steps 0, 1 and 2 get area 1.0, 1.5 and 2.0 and damage 1.0, 1.3 and 1.6.
            return new EchoSpec(2, 4, 0.5F, 0.3F);
        }

        /**
         * Specs are immutable, so this returns a copy. A zero or negative interval is still
         * accepted here and only raised to 1 inside echo.
         */
        public EchoSpec withInterval(int interval)
        {
            return new EchoSpec(this.echoes, interval, this.moreAreaPerEcho, this.moreDamagePerEcho);
        }

        /** The scale for step {@code index} - linear off the base, never compounding. */
        EchoContext contextFor(int index)
        {
            // total is echoes + 1, which matches the count echo schedules, so the last step has
            // index total - 1. Each step's bonus is multiplied by its index rather than
            // compounded, e.g. 0.5 per echo at step 2 gives 2.0, not 2.25.
            return new EchoContext(index, this.echoes + 1,
                    1.0F + this.moreAreaPerEcho * index,
                    1.0F + this.moreDamagePerEcho * index);
        }
    }

    /**
     * Runs {@code effect} for the original cast and each echo, starting now and
     * spaced {@code interval} ticks apart (at least one). Each step receives a scale
     * that grows off the base.
     */
    public static void echo(class_1937 world, EchoSpec spec, Consumer<EchoContext> effect)
    {
        var scheduler = RealmwalkerScheduler.of(world);
        // A null scheduler or spec means nothing is scheduled, not even the original cast.
        if (scheduler == null || spec == null)
        {
            return;
        }

        // An interval of zero or less becomes 1.
        int interval = Math.max(spec.interval(), 1);
        // The initial delay of 0 schedules the original cast now. The count includes the original,
        // and the index given to the consumer is the step passed to contextFor.
        scheduler.repeatRealmwalker(0, spec.echoes() + 1, interval,
                i -> effect.accept(spec.contextFor(i)));
    }

    // ------------------------------------------------------------------
    // Repeat: cast the effect again up to N more times.
    // ------------------------------------------------------------------

    /**
     * The per-step scale handed to a {@link #repeat} caller. The first cast is
     * step {@code 0} at full power; each repeat hits at a (typically reduced)
     * {@code damageMultiplier} - the caller multiplies its own base damage.
     *
     * @param index            0-based step; {@code 0} is the original cast
     * @param total            number of casts (original + seals)
     * @param damageMultiplier multiply the spell's base damage by this
     */
    public record RepeatContext(int index, int total, float damageMultiplier)
    {
        public boolean isOriginal()
        {
            return this.index == 0;
        }
    }

    /**
     * The shape of a repeated spell.
     *
     * @param seals                  maximum casts after the original
     * @param interval               world ticks between casts
     * @param repeatDamageMultiplier damage fraction on repeat casts (0.5 = half)
     */
    public record RepeatSpec(int seals, int interval, float repeatDamageMultiplier)
    {
        /** Cast, then repeat twice at half damage. */
        public static RepeatSpec unleash()
        {
            // Casts at damage 1.0, then 0.5 and 0.5, three ticks apart.
            return new RepeatSpec(2, 3, 0.5F);
        }

        public RepeatSpec withSeals(int seals)
        {
            return new RepeatSpec(seals, this.interval, this.repeatDamageMultiplier);
        }

        public RepeatSpec withInterval(int interval)
        {
            return new RepeatSpec(this.seals, interval, this.repeatDamageMultiplier);
        }

        /** The scale for step {@code index} - full damage first, the repeat multiplier after. */
        RepeatContext contextFor(int index)
        {
            // total always reports seals + 1, even when repeat clamps loaded lower, so it can
            // exceed the number of casts actually run.
            return new RepeatContext(index, this.seals + 1,
                    index == 0 ? 1.0F : this.repeatDamageMultiplier);
        }
    }

    /**
     * Casts {@code effect} once at full power, then again {@code loaded} times,
     * clamped to {@code [0, spec.seals()]}, spaced {@code interval} ticks apart
     * (at least one). Repeats hit at the spec's repeat damage multiplier.
     */
    public static void repeat(class_1937 world, RepeatSpec spec, int loaded, Consumer<RepeatContext> effect)
    {
        var scheduler = RealmwalkerScheduler.of(world);
        if (scheduler == null || spec == null)
        {
            return;
        }

        // Clamped to [0, seals]. For example, loaded 5 with seals 2 gives 2 repeats, and a
        // negative loaded (or negative seals) gives 0, so the original still casts once.
        int repeats = Math.max(0, Math.min(loaded, spec.seals()));
        int interval = Math.max(spec.interval(), 1);
        scheduler.repeatRealmwalker(0, repeats + 1, interval,
                i -> effect.accept(spec.contextFor(i)));
    }

    /** Convenience: cast {@code loaded} = the spec's own seal count. */
    public static void repeat(class_1937 world, RepeatSpec spec, Consumer<RepeatContext> effect)
    {
        // A null spec passes 0 here; the main overload then returns before scheduling anything.
        repeat(world, spec, spec == null ? 0 : spec.seals(), effect);
    }

    // ------------------------------------------------------------------
    // Cascade: fan the effect across a line of areas.
    // ------------------------------------------------------------------

    /**
     * The per-area scale handed to a {@link #cascade} caller. {@code position} is
     * the area's center, already offset along the cast axis from the intended
     * target; the caller supplies the radius and applies {@code damageMultiplier}.
     *
     * @param index            0..total-1; the center area is the middle index
     * @param total            number of areas in the fan
     * @param position         the area's center, offset along the cast line
     * @param areaMultiplier   multiply the spell's base radius by this
     * @param damageMultiplier multiply the spell's base damage by this
     */
    public record CascadeContext(int index, int total, class_243 position, float areaMultiplier, float damageMultiplier)
    {
        /** True for the area at the intended target (the fan's middle). */
        public boolean isCenter()
        {
            // Integer division picks the middle index. Total 3 gives 1, total 1 gives 0, and total
            // 4 gives 1, the lower of the two middle areas.
            return this.index == (this.total - 1) / 2;
        }
    }

    /**
     * The shape of a cascade: how many areas, how far apart, how fast they follow
     * each other, and how big each side is relative to the center.
     *
     * @param areas              total areas in the fan (3 = left/center/right)
     * @param spacing            blocks between each area along the cast axis
     * @param waveDelay          world ticks between areas
     * @param areaMultiplier     center-area multiplier (0.8 = smaller than base)
     * @param damageMultiplier   damage multiplier on every area
     * @param sideAreaMultiplier extra multiplier applied to the side areas on top
     *                           of {@code areaMultiplier}
     */
    public record CascadeSpec(int areas, double spacing, int waveDelay,
                              float areaMultiplier, float damageMultiplier, float sideAreaMultiplier)
    {
        /** Three areas spaced one area radius apart, the sides smaller than the center. */
        public static CascadeSpec spellCascade(double areaRadius)
        {
            // The center area is 0.8 of base and the sides are 0.8 × 0.8 = 0.64. Damage is 0.7 on
            // every area, and spacing equals the given radius.
            return new CascadeSpec(3, areaRadius, 2, 0.8F, 0.7F, 0.8F);
        }

        public CascadeSpec withDelay(int waveDelay)
        {
            return new CascadeSpec(this.areas, this.spacing, waveDelay,
                    this.areaMultiplier, this.damageMultiplier, this.sideAreaMultiplier);
        }

        public CascadeSpec withAreas(int areas)
        {
            return new CascadeSpec(areas, this.spacing, this.waveDelay,
                    this.areaMultiplier, this.damageMultiplier, this.sideAreaMultiplier);
        }

        public CascadeSpec withSpacing(double spacing)
        {
            return new CascadeSpec(this.areas, spacing, this.waveDelay,
                    this.areaMultiplier, this.damageMultiplier, this.sideAreaMultiplier);
        }

        /** The scale for area {@code index} in a {@code total}-area fan. */
        CascadeContext contextFor(int index, class_243 position)
        {
            // Uses the same formula as isCenter, so the two agree. With an even count no area sits
            // exactly on the target: four areas sit at offsets -1.5, -0.5, 0.5 and 1.5 spacings,
            // and index 1 counts as the center.
            int center = (this.areas - 1) / 2;
            boolean side = index != center;
            float area = side ? this.areaMultiplier * this.sideAreaMultiplier : this.areaMultiplier;
            return new CascadeContext(index, this.areas, position, area, this.damageMultiplier);
        }
    }

    /**
     * Fan {@code area} along an explicit cast axis: {@code spec.areas()} areas
     * centered on {@code target}, spaced {@code spacing} apart along
     * {@code castAxis}, fired with {@code waveDelay} ticks (at least one) between them.
     *
     * @param target   the center of the fan
     * @param castAxis axis to fan along; falls back to +X when its horizontal length is
     *                 near zero - {@link #cascadeRandomAxis} supplies a random one
     */
    public static void cascade(class_1937 world, class_243 target, class_243 castAxis, CascadeSpec spec,
                               Consumer<CascadeContext> area)
    {
        var scheduler = RealmwalkerScheduler.of(world);
        // An area count of zero or less schedules nothing.
        if (scheduler == null || spec == null || spec.areas() <= 0)
        {
            return;
        }

        // An axis below the 1.0E-4 threshold cannot be normalized into a direction, so the fan
        // runs along +X instead.
        class_243 dir = castAxis.method_37267() < 1.0E-4 ? new class_243(1, 0, 0)
                : castAxis.method_1029();
        int areas = spec.areas();
        // This is kept as a double so offsets stay symmetric. Three areas give center 1.0 and
        // offsets of -spacing, 0 and +spacing.
        double center = (areas - 1) / 2.0;

        scheduler.repeatRealmwalker(0, areas, Math.max(spec.waveDelay(), 1), i ->
        {
            // dir has unit length, so the offset is in blocks. For example, spacing 2.5 with three
            // areas puts them at -2.5, 0 and +2.5.
            double offset = spec.spacing() * (i - center);
            class_243 pos = target.method_1019(dir.method_1021(offset));
            area.accept(spec.contextFor(i, pos));
        });
    }

    /**
     * Fan along a random horizontal axis drawn from the server world's random.
     * Does nothing outside the server world.
     */
    public static void cascadeRandomAxis(class_1937 world, class_243 target, CascadeSpec spec,
                                         Consumer<CascadeContext> area)
    {
        // cascade would also return for other worlds; this check exists to reach the server
        // world's random.
        if (!(world instanceof class_3218 serverWorld))
        {
            return;
        }

        double angle = serverWorld.method_8409().method_43058() * Math.PI * 2.0;
        // cos/sin give a unit vector with zero Y, so the fan stays level.
        class_243 axis = new class_243(Math.cos(angle), 0, Math.sin(angle));
        cascade(world, target, axis, spec, area);
    }
}
