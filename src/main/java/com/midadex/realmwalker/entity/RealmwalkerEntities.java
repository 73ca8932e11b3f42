/*
 * Holds the mod's entity types and spawn eggs in static fields that stay null until filled.
 * register creates the Simulacrum, boss, bolt and sword wave types under the realmwalker
 * namespace, then attaches attribute builders to the two mob types. registerSpawnEggs builds eggs
 * from SIMULACRUM and REALMWALKER_BOSS, so it must run after register, or the eggs receive null
 * types.
 */
package com.midadex.realmwalker.entity;

import com.midadex.realmwalker.entity.projectile.RealmwalkerBoltEntity;
import com.midadex.realmwalker.entity.projectile.SwordWaveEntity;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class RealmwalkerEntities {

    public static class_1299<RealmwalkerSimulacrumEntity> SIMULACRUM;
    public static class_1299<RealmwalkerBossEntity> REALMWALKER_BOSS;
    public static class_1299<RealmwalkerBoltEntity> BOLT;
    public static class_1299<SwordWaveEntity> SWORD_WAVE;

    public static class_1826 SIMULACRUM_SPAWN_EGG;
    public static class_1826 REALMWALKER_BOSS_SPAWN_EGG;

    private RealmwalkerEntities() {}

    public static void register() {
        // Each builder takes a constructor reference and a class_1311 value, then method_17687 and
        // method_27299 values that differ per type. The field stores the registered type that
        // method_10230 returns.
        SIMULACRUM = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("realmwalker", "simulacrum"),
                class_1299.class_1300.<RealmwalkerSimulacrumEntity>method_5903(
                        RealmwalkerSimulacrumEntity::new, class_1311.field_6302)
                        .method_17687(0.6f, 1.95f)
                        .method_27299(128)
                        .build());

        REALMWALKER_BOSS = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("realmwalker", "realmwalker_boss"),
                class_1299.class_1300.<RealmwalkerBossEntity>method_5903(
                        RealmwalkerBossEntity::new, class_1311.field_6302)
                        .method_17687(0.7f, 2.1f)
                        .method_27299(160)
                        .build());

        // The two projectile types share class_1311.field_17715 and add method_27300(2), which the
        // mob types do not set.
        BOLT = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("realmwalker", "bolt"),
                class_1299.class_1300.<RealmwalkerBoltEntity>method_5903(
                        RealmwalkerBoltEntity::new, class_1311.field_17715)
                        .method_17687(0.3f, 0.3f)
                        .method_27299(64)
                        .method_27300(2)
                        .build());

        SWORD_WAVE = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("realmwalker", "sword_wave"),
                class_1299.class_1300.<SwordWaveEntity>method_5903(
                        SwordWaveEntity::new, class_1311.field_17715)
                        .method_17687(0.5f, 0.5f)
                        .method_27299(64)
                        .method_27300(2)
                        .build());

        // Only the two mob types get attribute builders. The suppliers read the static fields when
        // invoked, and those fields are assigned above.
        EntityAttributeRegistry.register(() -> SIMULACRUM, RealmwalkerSimulacrumEntity::createSimulacrumAttributes);
        EntityAttributeRegistry.register(() -> REALMWALKER_BOSS, RealmwalkerBossEntity::createBossAttributes);
    }

    public static void registerSpawnEggs() {
        // Both eggs use the same pair of colours, 0x6B8E5A and 0xB07CE0, each with a fresh
        // class_1792.class_1793.
        SIMULACRUM_SPAWN_EGG = new class_1826(
                SIMULACRUM, 0x6B8E5A, 0xB07CE0, new class_1792.class_1793());
        REALMWALKER_BOSS_SPAWN_EGG = new class_1826(
                REALMWALKER_BOSS, 0x6B8E5A, 0xB07CE0, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("realmwalker", "simulacrum_spawn_egg"), SIMULACRUM_SPAWN_EGG);
        // The boss egg's id is realmwalker_spawn_egg, which does not match the realmwalker_boss
        // entity id.
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("realmwalker", "realmwalker_spawn_egg"), REALMWALKER_BOSS_SPAWN_EGG);
    }
}
