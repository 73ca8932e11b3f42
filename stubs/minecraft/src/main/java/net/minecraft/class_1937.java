// Stand-in for Minecraft's World (net.minecraft.world.World).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * A world: blocks in a map (y from -64 to 319, air elsewhere), entities it ticks, time, game rules,
 * a random, and records of the particles and sounds it was asked to emit.
 */
public abstract class class_1937 implements class_1936 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = key("overworld");
    /** NETHER */
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    /** END */
    public static final class_5321<class_1937> field_25181 = key("the_end");

    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;

    /** A particle emission: player is the receiver for the per-player overload, else null. */
    public record ParticleRecord(class_3222 player, class_2394 type, double x, double y, double z, int count,
                                 double dx, double dy, double dz, double speed) {
    }

    /** A sound played: except is the player it is not sent to (may be null). */
    public record SoundRecord(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                              float volume, float pitch) {
    }

    private final MinecraftServer server;
    private final class_5321<class_1937> registryKey;
    private final boolean client;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<Integer, class_1297> entitiesById = new HashMap<>();
    private final Map<UUID, class_1297> entitiesByUuid = new HashMap<>();
    private final class_1928 gameRules = new class_1928();
    private final List<ParticleRecord> particles = new ArrayList<>();
    private final List<SoundRecord> sounds = new ArrayList<>();
    private class_5819 random = class_5819.method_43047();
    private long time;
    private long timeOfDay;

    protected class_1937(MinecraftServer server, class_5321<class_1937> registryKey, boolean client) {
        this.server = server;
        this.registryKey = registryKey;
        this.client = client;
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", path));
    }

    /** getServer (null on a client world) */
    public MinecraftServer method_8503() {
        return this.server;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return this.registryKey;
    }

    @Override
    public boolean method_8608() {
        return this.client;
    }

    @Override
    public class_5819 method_8409() {
        return this.random;
    }

    public void setRandom(class_5819 random) {
        this.random = random;
    }

    /** getGameRules */
    public class_1928 method_8450() {
        return this.gameRules;
    }

    // ---- time ----

    /** getTime: ticks this world has run. */
    public long method_8510() {
        return this.time;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** Whether the sun and moon stand still here (the nether and the end). */
    public boolean hasFixedTime() {
        return this.registryKey.equals(field_25180) || this.registryKey.equals(field_25181);
    }

    /** isNight: time of day within 13000..23000 of the day, in a world with a day cycle. */
    public boolean method_23886() {
        long dayTime = Math.floorMod(this.timeOfDay, 24000L);
        return !this.hasFixedTime() && dayTime >= 13000L && dayTime < 23000L;
    }

    /** Advances game time by one tick, and the time of day when the daylight cycle rule is on. */
    protected void tickTime() {
        this.time++;
        if (this.gameRules.method_8355(class_1928.field_19396)) {
            this.timeOfDay++;
        }
    }

    @Override
    public class_1266 method_8404(class_2338 pos) {
        // Vanilla's regional difficulty on Normal for a never-inhabited chunk: grows with world age and moon size.
        float age = clamp((this.timeOfDay - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float moonSize = MOON_SIZES[(int) Math.floorMod(this.timeOfDay / 24000L, 8L)];
        float local = 0.75F + age + clamp(moonSize * 0.25F, 0.0F, age);
        return new class_1266(2.0F * local);
    }

    private static final float[] MOON_SIZES = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // ---- blocks ----

    public int getBottomY() {
        return BOTTOM_Y;
    }

    private static boolean outOfHeight(int y) {
        return y < BOTTOM_Y || y >= TOP_Y;
    }

    private static long column(int x, int z) {
        return class_1923.method_8331(x, z);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (outOfHeight(pos.method_10264())) {
            return class_2246.field_10124.method_9564();
        }
        return this.blocks.getOrDefault(pos.method_10063(), class_2246.field_10124.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return this.method_8320(pos).method_26227();
    }

    /** setBlockState: returns whether the block changed. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (outOfHeight(pos.method_10264()) || this.method_8320(pos) == state) {
            return false;
        }
        if (state.method_26215()) {
            this.blocks.remove(pos.method_10063());
        } else {
            this.blocks.put(pos.method_10063(), state);
            this.columnTops.merge(column(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        }
        return true;
    }

    /** setBlockState with the usual flags (3) */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return this.method_8652(pos, state, 3);
    }

    /** Host helper: fills the rectangle [minX..maxX] x [minZ..maxZ] at height y with the state. */
    public void layFloor(int y, int minX, int minZ, int maxX, int maxZ, class_2680 state) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                this.method_8652(new class_2338(x, y, z), state, 3);
            }
        }
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        Integer highest = this.columnTops.get(column(x, z));
        if (highest == null) {
            return BOTTOM_Y;
        }
        for (int y = highest; y >= BOTTOM_Y; y--) {
            if (heightmap.counts(this.method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return BOTTOM_Y;
    }

    @Override
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), this.method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    @Override
    public boolean method_18026(class_238 box) {
        int minX = class_3532.method_15357(box.field_1323) - 1;
        int minY = class_3532.method_15357(box.field_1322) - 1;
        int minZ = class_3532.method_15357(box.field_1321) - 1;
        int maxX = class_3532.method_15357(box.field_1320);
        int maxY = class_3532.method_15357(box.field_1325);
        int maxZ = class_3532.method_15357(box.field_1324);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (this.method_8320(pos).method_26220(this, pos).intersects(box, x, y, z)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // ---- entities ----

    /** spawnEntity: adds the entity unless it is removed or its UUID is already here. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || this.entitiesByUuid.containsKey(entity.method_5667())) {
            return false;
        }
        this.entities.add(entity);
        this.entitiesById.put(entity.method_5628(), entity);
        this.entitiesByUuid.put(entity.method_5667(), entity);
        return true;
    }

    /** The entities in this world, in spawn order. */
    public List<class_1297> getEntityList() {
        return Collections.unmodifiableList(this.entities);
    }

    protected class_1297 entityByUuid(UUID uuid) {
        return this.entitiesByUuid.get(uuid);
    }

    /** Ticks every entity present at the start (skipping ones removed meanwhile), then drops the removed and dead. */
    protected void tickEntityList() {
        for (class_1297 entity : new ArrayList<>(this.entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        this.entities.removeIf(entity -> {
            if (entity.method_5805()) {
                return false;
            }
            this.entitiesById.remove(entity.method_5628());
            this.entitiesByUuid.remove(entity.method_5667());
            return true;
        });
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(this.entities)) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T typed = type.cast(entity);
                if (predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : this.entities) {
            if (entity instanceof class_1657 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    // ---- particles and sounds ----

    protected void recordParticle(ParticleRecord record) {
        this.particles.add(record);
    }

    public List<ParticleRecord> getParticles() {
        return Collections.unmodifiableList(this.particles);
    }

    public List<SoundRecord> getSounds() {
        return Collections.unmodifiableList(this.sounds);
    }

    @Override
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sounds.add(new SoundRecord(except, x, y, z, sound, category, volume, pitch));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + this.registryKey.method_29177() + "}";
    }
}
