// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer).
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_6796;
import net.minecraft.class_77;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The server: its worlds (overworld, nether and end from the start), the tick loop, loot tables,
 * biomes and placed features as its data load builds them, and the advancement loader.
 */
public class MinecraftServer {
    /** Run after each world's tick, with that world (Architectury's SERVER_LEVEL_POST). */
    public static final List<Consumer<class_3218>> WORLD_POST_TICK = new ArrayList<>();
    /** Applied to every vanilla loot table the server builds. */
    public static final List<LootTableModifier> LOOT_TABLE_MODIFIERS = new ArrayList<>();
    /** Applied once to every biome the server builds. */
    public static final List<BiomeModifier> BIOME_MODIFIERS = new ArrayList<>();

    /** The vanilla loot tables the stand-in knows (minecraft namespace). */
    private static final Set<String> VANILLA_LOOT_TABLES = Set.of(
            "archaeology/desert_pyramid", "archaeology/desert_well", "archaeology/ocean_ruin_cold",
            "archaeology/ocean_ruin_warm", "archaeology/trail_ruins_common", "archaeology/trail_ruins_rare",
            "chests/buried_treasure", "chests/desert_pyramid", "chests/ancient_city", "chests/abandoned_mineshaft",
            "chests/simple_dungeon", "chests/end_city_treasure");

    public interface LootTableModifier {
        void modify(class_5321<class_52> key, class_52.class_53 builder, boolean builtin);
    }

    public interface BiomeModifier {
        void modify(class_1959 biome);
    }

    private final long seed;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Map<class_5321<class_52>, class_52> lootTables = new HashMap<>();
    private final Map<class_5321<class_1959>, class_1959> biomes = new HashMap<>();
    private final Map<class_5321<class_6796>, class_6796> placedFeatures = new HashMap<>();
    private final class_2989 advancementLoader = new class_2989();
    private int ticks;

    public MinecraftServer() {
        this(0L);
    }

    public MinecraftServer(long seed) {
        this.seed = seed;
        this.createWorld(class_1937.field_25179);
        this.createWorld(class_1937.field_25180);
        this.createWorld(class_1937.field_25181);
    }

    public long getSeed() {
        return this.seed;
    }

    /** Creates (or returns the existing) world for the key. */
    public class_3218 createWorld(class_5321<class_1937> key) {
        return this.worlds.computeIfAbsent(key, k -> new class_3218(this, k));
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return this.worlds.get(class_1937.field_25179);
    }

    /** One server tick: each world ticks, then the post-tick hooks run for it. */
    public void tick() {
        this.ticks++;
        for (class_3218 world : new ArrayList<>(this.worlds.values())) {
            world.method_18765(() -> true);
            for (Consumer<class_3218> hook : new ArrayList<>(WORLD_POST_TICK)) {
                hook.accept(world);
            }
        }
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            this.tick();
        }
    }

    /** getAdvancementLoader */
    public class_2989 method_3851() {
        return this.advancementLoader;
    }

    /**
     * The loot table for the key, built on first request: a known vanilla table gets its base pools,
     * then every modifier (builtin = true); any other key is the empty table.
     */
    public class_52 getLootTable(class_5321<class_52> key) {
        return this.lootTables.computeIfAbsent(key, this::buildLootTable);
    }

    private class_52 buildLootTable(class_5321<class_52> key) {
        class_2960 id = key.method_29177();
        if (!id.method_12836().equals("minecraft") || !VANILLA_LOOT_TABLES.contains(id.method_12832())) {
            return class_52.field_948;
        }
        class_52.class_53 builder = class_52.method_324();
        if (id.method_12832().equals("chests/ancient_city")) {
            builder.method_336(class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(class_1802.field_38746)));
        } else if (id.method_12832().equals("chests/end_city_treasure")) {
            builder.method_336(class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(class_1802.field_8634)));
        }
        for (LootTableModifier modifier : new ArrayList<>(LOOT_TABLE_MODIFIERS)) {
            modifier.modify(key, builder, true);
        }
        return builder.method_338();
    }

    /** The biome for the key, built on first request with its vanilla tags, then every biome modifier applied. */
    public class_1959 getBiome(class_5321<class_1959> key) {
        class_1959 biome = this.biomes.get(key);
        if (biome == null) {
            biome = class_1959.create(key);
            for (BiomeModifier modifier : new ArrayList<>(BIOME_MODIFIERS)) {
                modifier.modify(biome);
            }
            this.biomes.put(key, biome);
        }
        return biome;
    }

    /** The placed feature for the key, read from the data on first request. */
    public class_6796 getPlacedFeature(class_5321<class_6796> key) {
        return this.placedFeatures.computeIfAbsent(key, k -> class_6796.load(k.method_29177()));
    }
}
