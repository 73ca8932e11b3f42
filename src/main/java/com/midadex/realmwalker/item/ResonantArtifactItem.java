/*
 * Runs the same summon flow as the mask item but spawns the SIMULACRUM entity type. Use calls
 * summonSimulacrum, which gets a spot from findSpawnPos and its isStandable test, then positions,
 * sets up and spawns the entity. Only a successful spawn on the server plays the sound, spawns
 * particles, starts the 40-tick cooldown and consumes one item from a stack of up to 16.
 */
package com.midadex.realmwalker.item;

import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class ResonantArtifactItem extends class_1792 {
    public ResonantArtifactItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client nothing is summoned or consumed; the stack comes back unchanged.
        if (world instanceof class_3218 serverWorld) {
            boolean summoned = summonSimulacrum(serverWorld, user);
            if (summoned) {
                serverWorld.method_8396(null, user.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 0.6F);
                serverWorld.method_14199(class_2398.field_38002, user.method_23317(), user.method_23323(0.5), user.method_23321(), 30, 0.4, 0.5, 0.4, 0.02);
                user.method_7357().method_7906(this, 40);
                stack.method_7934(1);
            }
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    private boolean summonSimulacrum(class_3218 world, class_1657 user) {
        class_2338 pos = findSpawnPos(world, user);
        if (pos == null) {
            return false;
        }
        // Entity creation can return null, which counts as a failed summon just like a missing
        // spot, and then no item is used.
        RealmwalkerSimulacrumEntity simulacrum = RealmwalkerEntities.SIMULACRUM.method_5883(world);
        if (simulacrum == null) {
            return false;
        }
        simulacrum.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, user.method_36454(), 0.0F);
        simulacrum.randomize();
        // The user is both recorded as challenger by UUID and set as the target before the entity
        // enters the world.
        simulacrum.setChallengerUuid(user.method_5667());
        simulacrum.method_5980(user);
        return world.method_8649(simulacrum);
    }

    private class_2338 findSpawnPos(class_3218 world, class_1657 user) {
        class_5819 random = user.method_59922();
        class_2338 base = user.method_24515();
        for (int attempt = 0; attempt < 12; attempt++) {
            // Offsets fall in -3..3 on each axis; with the inner 3x3 skipped, 40 of the 49 cells
            // are usable columns, for example dx=-3, dz=0.
            int dx = random.method_43048(7) - 3;
            int dz = random.method_43048(7) - 3;
            // Skip spots right next to the player
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }

            class_2338 column = base.method_10069(dx, 0, dz);
            // Tries dy = 2, 1, 0, -1, -2, -3 and returns the first standable block, so the highest
            // fit wins.
            for (int dy = 2; dy >= -3; dy--) {
                class_2338 feet = column.method_10069(0, dy, 0);
                if (isStandable(world, feet)) {
                    return feet;
                }
            }
        }
        // Null after 12 tries makes summonSimulacrum fail without spawning.
        return null;
    }

    private boolean isStandable(class_3218 world, class_2338 feet) {
        // The collision shape must be non-empty under the feet and empty at feet and head height.
        return !world.method_8320(feet.method_10074()).method_26220(world, feet.method_10074()).method_1110()
                && world.method_8320(feet).method_26220(world, feet).method_1110()
                && world.method_8320(feet.method_10084()).method_26220(world, feet.method_10084()).method_1110();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.realmwalker.resonant_artifact")
                .method_27695(class_124.field_1062, class_124.field_1056));
    }
}
