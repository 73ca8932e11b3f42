/*
 * Turns a use of this item into a summon of the REALMWALKER_BOSS entity near the player, on the
 * server only. Use asks summonEcho, which gets a spot from findSpawnPos and tests each candidate
 * with isStandable. Only when the entity is actually added to the world does use play a sound,
 * spawn particles, start a 40-tick cooldown and take one item. A failed search leaves the stack
 * and cooldown untouched.
 */
package com.midadex.realmwalker.item;

import com.midadex.realmwalker.entity.RealmwalkerBossEntity;
import com.midadex.realmwalker.entity.RealmwalkerEntities;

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

public class MaskOfTheFirstEchoItem extends class_1792 {
    public MaskOfTheFirstEchoItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Client-side calls skip straight to the return, so summoning and consumption happen only
        // on the server.
        if (world instanceof class_3218 serverWorld) {
            boolean summoned = summonEcho(serverWorld, user);
            if (summoned) {
                serverWorld.method_8396(null, user.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.0F, 0.6F);
                serverWorld.method_14199(class_2398.field_38002, user.method_23317(), user.method_23323(0.5), user.method_23321(), 30, 0.4, 0.5, 0.4, 0.02);
                user.method_7357().method_7906(this, 40);
                stack.method_7934(1);
            }
        }
        // Returned the same way whether or not anything was summoned; the stack is the same
        // object, already shrunk on success.
        return class_1271.method_29237(stack, world.method_8608());
    }

    private boolean summonEcho(class_3218 world, class_1657 user) {
        class_2338 pos = findSpawnPos(world, user);
        if (pos == null) {
            return false;
        }
        RealmwalkerBossEntity simulacrum = RealmwalkerEntities.REALMWALKER_BOSS.method_5883(world);
        if (simulacrum == null) {
            return false;
        }
        // Centres the entity on the block (+0.5 on x and z), faces it along the player's yaw and
        // levels its pitch.
        simulacrum.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, user.method_36454(), 0.0F);
        // Randomizing, recording the user's UUID as challenger and targeting the user all happen
        // before the spawn call, whose boolean becomes the summon result.
        simulacrum.randomize();
        simulacrum.setChallengerUuid(user.method_5667());
        simulacrum.method_5980(user);
        return world.method_8649(simulacrum);
    }

    private class_2338 findSpawnPos(class_3218 world, class_1657 user) {
        class_5819 random = user.method_59922();
        class_2338 base = user.method_24515();
        for (int attempt = 0; attempt < 12; attempt++) {
            // Each offset is uniform in -3..3, so one attempt picks from a 7x7 square. The inner
            // 3x3 (9 of 49 cells) is rejected; for example, dx=1, dz=-2 passes because |dz| is 2.
            // Rejected picks still use up one of the 12 attempts.
            int dx = random.method_43048(7) - 3;
            int dz = random.method_43048(7) - 3;
            // Skip spots right next to the player
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }

            class_2338 column = base.method_10069(dx, 0, dz);
            // Scans six heights, from two above the player's block down to three below, and keeps
            // the first that fits, so the highest spot wins.
            for (int dy = 2; dy >= -3; dy--) {
                class_2338 feet = column.method_10069(0, dy, 0);
                if (isStandable(world, feet)) {
                    return feet;
                }
            }
        }
        return null;
    }

    private boolean isStandable(class_3218 world, class_2338 feet) {
        // The block under the feet must have a non-empty collision shape, while the feet and head
        // blocks must have empty ones: one footing block with two blocks of room above.
        return !world.method_8320(feet.method_10074()).method_26220(world, feet.method_10074()).method_1110()
                && world.method_8320(feet).method_26220(world, feet).method_1110()
                && world.method_8320(feet.method_10084()).method_26220(world, feet.method_10084()).method_1110();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.realmwalker.mask_of_the_first_echo")
                .method_27695(class_124.field_1062, class_124.field_1056));
    }
}
