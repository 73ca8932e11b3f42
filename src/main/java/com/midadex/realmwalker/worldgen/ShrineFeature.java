package com.midadex.realmwalker.worldgen;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

/**
 * Builds the simulacrum shrine: a flat ring (squared distance within [6.25, 12.25])
 * with a single block in the middle. The simulacrum spawns later on the center block
 * ({@link ShrineSpawnManager}).
 *
 * <p>The shrine only forms on dry land: if any column of the footprint holds fluid at
 * or just above ground level, it is skipped entirely.
 */
public class ShrineFeature extends class_3031<class_3111>
{
    /**
     * The loops run from -3 to 3, giving the 7x7 footprint.
     */
    private static final int RING_RADIUS = 3; // half-width of the 7x7 footprint

    public ShrineFeature()
    {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context)
    {
        class_5281 world = context.method_33652();
        class_2338 ground = context.method_33655().method_10074();

        // The check covers the whole footprint before anything is placed, so a shrine is either
        // built completely or not at all.
        if (this.isOnWater(world, ground))
        {
            return false; // no shrine over fluid
        }

        this.buildCircle(world, ground);
        // Marked only after the blocks are placed, so the spawn finds the center block in place.
        ShrineSpawnManager.markPending(world.method_8410(), ground);
        return true;
    }

    /** True if any column of the footprint has fluid at ground level or one block above. */
    private boolean isOnWater(class_5281 world, class_2338 ground)
    {
        for (int dx = -RING_RADIUS; dx <= RING_RADIUS; dx++)
        {
            for (int dz = -RING_RADIUS; dz <= RING_RADIUS; dz++)
            {
                class_2338 p = ground.method_10069(dx, 0, dz);
                // A single failing column aborts the entire shrine.
                if (!world.method_8316(p).method_15769() || !world.method_8316(p.method_10084()).method_15769())
                {
                    return true;
                }
            }
        }
        return false;
    }

    private void buildCircle(class_5281 world, class_2338 ground)
    {
        // Flat ring at ground level (r² within [6.25, 12.25]).
        double inner = 2.5 * 2.5;
        // The bounds fall on half blocks so that integer squared distances split cleanly. (3,0)=9,
        // (2,2)=8 and (3,1)=10 lie on the ring, while (2,1)=5 and (3,2)=13 do not.
        double outer = 3.5 * 3.5;
        for (int dx = -RING_RADIUS; dx <= RING_RADIUS; dx++)
        {
            for (int dz = -RING_RADIUS; dz <= RING_RADIUS; dz++)
            {
                double r = dx * dx + dz * dz;
                if (r >= inner && r <= outer)
                {
                    class_2338 base = ground.method_10069(dx, 0, dz);
                    this.place(world, base, class_2246.field_10056.method_9564());
                }
            }
        }
        // Center block at ground level.
        this.place(world, ground, class_2246.field_10552.method_9564());
    }

    private void place(class_5281 world, class_2338 pos, class_2680 state)
    {
        world.method_8652(pos, state, 3);
    }
}
