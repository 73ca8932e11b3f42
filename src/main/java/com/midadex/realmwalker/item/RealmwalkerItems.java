/*
 * Registers the mod's four items, a creative tab that lists them with two spawn eggs, and extra
 * loot pools that can drop the resonant artifact. Everything runs from register. The static item
 * fields stay null until it runs. The loot listener reads RESONANT_ARTIFACT when a table loads,
 * not when the listener is registered.
 */
package com.midadex.realmwalker.item;

import com.midadex.realmwalker.entity.RealmwalkerEntities;

import dev.architectury.event.events.common.LootEvent;
import dev.architectury.registry.CreativeTabRegistry;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class RealmwalkerItems {
    /**
     * Registry key of the tab under id realmwalker:realmwalker; used both to register GROUP and to
     * append entries to it.
     */
    public static final class_5321<class_1761> GROUP_KEY = class_5321.method_29179(class_7924.field_44688,
            class_2960.method_60655("realmwalker", "realmwalker"));
    public static class_1792 FRAGMENT_OF_THE_UNORIGINAL;
    public static class_1792 MASK_OF_THE_FIRST_ECHO;
    public static class_1792 RESONANT_ARTIFACT;
    public static class_1792 MASTERWORK_DIAMOND;

    public static class_1761 GROUP;

    private RealmwalkerItems() {
    }

    public static void register() {
        // Items are registered first because the append call below reads these fields when it
        // runs.
        FRAGMENT_OF_THE_UNORIGINAL = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("realmwalker", "fragment_of_the_unoriginal"), new FragmentOfTheUnoriginalItem(new class_1792.class_1793()));
        // The mask stacks to 1 and the artifact to 16 with a rarity set. The masterwork diamond
        // sets only a rarity, and the fragment uses default settings.
        MASK_OF_THE_FIRST_ECHO = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("realmwalker", "mask_of_the_first_echo"), new MaskOfTheFirstEchoItem(new class_1792.class_1793().method_7889(1)));
        RESONANT_ARTIFACT = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("realmwalker", "resonant_artifact"), new ResonantArtifactItem(new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903)));
        MASTERWORK_DIAMOND = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("realmwalker", "masterwork_diamond"), new MasterworkDiamondItem(new class_1792.class_1793().method_7894(class_1814.field_8904)));

        GROUP = CreativeTabRegistry.create(class_2561.method_43471("itemGroup.realmwalker.realmwalker"), () -> new class_1799(MASK_OF_THE_FIRST_ECHO));
        class_2378.method_39197(class_7923.field_44687, GROUP_KEY, GROUP);
        // The spawn egg fields of RealmwalkerEntities are read at this call, so that class must
        // have set them already.
        CreativeTabRegistry.append(GROUP_KEY, RESONANT_ARTIFACT, FRAGMENT_OF_THE_UNORIGINAL, MASK_OF_THE_FIRST_ECHO, MASTERWORK_DIAMOND, RealmwalkerEntities.SIMULACRUM_SPAWN_EGG, RealmwalkerEntities.REALMWALKER_BOSS_SPAWN_EGG);
        registerArchaeologyLoot();
    }

    private static void registerArchaeologyLoot() {
        // Runs for each loot table as it loads. Each matching check adds a separate pool with one
        // roll and a random-chance condition, so the table can yield the artifact with that
        // probability on top of its usual drops.
        LootEvent.MODIFY_LOOT_TABLE.register((key, context, builtin) -> {
            class_2960 id = key.method_29177();
            // Covers every table in the minecraft namespace whose path starts with archaeology/,
            // at a 12% chance. The chest tables below use exact ids under chests/, so no table
            // gets both this pool and one of theirs.
            if (id.method_12836().equals("minecraft") && id.method_12832().startsWith("archaeology/")) {
                context.addPool(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.12f))
                        .method_351(class_77.method_411(RESONANT_ARTIFACT)));
            }
            // Buried treasure and the ancient city roll at 20%; the desert pyramid and mineshaft
            // chests roll at 12%.
            if (id.toString().equals("minecraft:chests/buried_treasure")) {
                context.addPool(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.20f))
                        .method_351(class_77.method_411(RESONANT_ARTIFACT)));
            }
            if (id.toString().equals("minecraft:chests/desert_pyramid")) {
                context.addPool(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.12f))
                        .method_351(class_77.method_411(RESONANT_ARTIFACT)));
            }
            if (id.toString().equals("minecraft:chests/ancient_city")) {
                context.addPool(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.20f))
                        .method_351(class_77.method_411(RESONANT_ARTIFACT)));
            }
            if (id.toString().equals("minecraft:chests/abandoned_mineshaft")) {
                context.addPool(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.12f))
                        .method_351(class_77.method_411(RESONANT_ARTIFACT)));
            }
        });
    }
}
