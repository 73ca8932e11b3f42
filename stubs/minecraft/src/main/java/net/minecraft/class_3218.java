// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** A server world: ticks time and entities, keeps loaded chunks, generates chunk features from its biomes. */
public class class_3218 extends class_1937 implements class_5281 {
    private final class_3215 chunkManager = new class_3215();
    private final Map<Long, class_5321<class_1959>> chunkBiomes = new HashMap<>();
    private class_5321<class_1959> defaultBiome;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
        this.defaultBiome = key.equals(field_25180) ? class_1959.key("nether_wastes")
                : key.equals(field_25181) ? class_1959.key("the_end") : class_1959.key("plains");
    }

    /** tick: advances time, then ticks the entities. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        this.tickTime();
        this.tickEntityList();
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return this.chunkManager;
    }

    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return this.chunkManager.method_12123(chunkX, chunkZ);
    }

    /** Host helper: marks loaded every chunk within chunkRadius chunks of the position's chunk. */
    public void loadChunksAround(class_2338 center, int chunkRadius) {
        class_1923 middle = new class_1923(center);
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                this.chunkManager.loadChunk(middle.field_9181 + dx, middle.field_9180 + dz);
            }
        }
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** getEntity by UUID */
    public class_1297 method_14190(UUID uuid) {
        return this.entityByUuid(uuid);
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : this.getEntityList()) {
            if (entity instanceof class_3222 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    // ---- particles ----

    /** spawnParticles to every player: records it; returns how many players are within 32 blocks. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        this.recordParticle(new ParticleRecord(null, particle, x, y, z, count, dx, dy, dz, speed));
        int reached = 0;
        for (class_3222 player : this.method_18456()) {
            if (withinRange(player, x, y, z, false)) {
                reached++;
            }
        }
        return reached;
    }

    /** spawnParticles to one player: records it; true when the player is in this world (range 32, or 512 when forced). */
    public boolean method_14166(class_3222 player, class_2394 particle, boolean force, double x, double y, double z,
                                int count, double dx, double dy, double dz, double speed) {
        this.recordParticle(new ParticleRecord(player, particle, x, y, z, count, dx, dy, dz, speed));
        return player.method_37908() == this && withinRange(player, x, y, z, force);
    }

    private static boolean withinRange(class_3222 player, double x, double y, double z, boolean force) {
        double range = force ? 512.0 : 32.0;
        double ddx = player.method_23317() - x;
        double ddy = player.method_23318() - y;
        double ddz = player.method_23321() - z;
        return ddx * ddx + ddy * ddy + ddz * ddz < range * range;
    }

    // ---- biomes and chunk generation ----

    public void setBiome(class_1923 chunk, class_5321<class_1959> biome) {
        this.chunkBiomes.put(chunk.method_8324(), biome);
    }

    public class_5321<class_1959> getBiomeKey(class_1923 chunk) {
        return this.chunkBiomes.getOrDefault(chunk.method_8324(), this.defaultBiome);
    }

    /** The biome of the chunk, as the server built it (with the biome modifiers applied). */
    public class_1959 getBiome(class_1923 chunk) {
        return this.method_8503().getBiome(this.getBiomeKey(chunk));
    }

    /**
     * Generates the chunk's features: every placed feature of its biome, step by step, from the chunk's
     * corner at the world's bottom, with a random seeded from the server seed and the chunk. Then the
     * chunk counts as generated and loaded. A chunk is generated once; returns how many features were placed.
     */
    public int generateChunk(class_1923 chunk) {
        if (this.chunkManager.isGenerated(chunk.field_9181, chunk.field_9180)) {
            return 0;
        }
        this.chunkManager.markGenerated(chunk.field_9181, chunk.field_9180);
        class_1959 biome = this.getBiome(chunk);
        class_5819 random = class_5819.method_43049(this.method_8503().getSeed() ^ (chunk.method_8324() * 341873128712L));
        class_2338 origin = new class_2338(chunk.method_8326(), this.getBottomY(), chunk.method_8328());
        int placed = 0;
        for (class_2893.class_2895 step : class_2893.class_2895.values()) {
            for (class_5321<class_6796> key : biome.getFeatures(step)) {
                placed += this.method_8503().getPlacedFeature(key).generate(this, random, origin, key);
            }
        }
        this.chunkManager.loadChunk(chunk.field_9181, chunk.field_9180);
        return placed;
    }
}
