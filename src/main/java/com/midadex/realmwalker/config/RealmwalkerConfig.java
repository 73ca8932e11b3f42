/*
 * Stores the server-side advancement gate as a partition of RealmwalkerConfigWrapper, loaded
 * through AutoConfig, and answers whether a player may engage. register binds the wrapper and
 * caches its server partition in a static field. get returns that cache and fetches it lazily if
 * it is still unset. mayEngage lets everyone through unless the gate is on; then it hands players
 * of type class_3222 to satisfies, which checks each configured advancement against that player's
 * progress.
 */
package com.midadex.realmwalker.config;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_2989;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * Server config. Houses the advancement gate that controls whether players
 * may engage Simulacra.
 */
@Config(name = "server")
public class RealmwalkerConfig implements ConfigData {

    @Comment("Respect the advancement gate below. When on, players who do not satisfy the listed advancements cannot damage or interact with Simulacra or Realmwalkers at all.")
    public boolean respectAdvancements = false;

    /**
     * Each value says whether the advancement must be done (true) or must not be done (false).
     * Insertion order is kept, so entries are checked in the order written.
     */
    @Comment("Advancements and the completion state a player must satisfy to engage Simulacra/Realmwalkers. Format: id,boolean (boolean = must be done).")
    public LinkedHashMap<String, Boolean> advancements = new LinkedHashMap<String, Boolean>() {{
        put("minecraft:story/mine_diamond", true);
    }};

    @Comment("Require every listed advancement to be satisfied (true) or just any one of them (false).")
    public boolean requireAll = true;

    private static RealmwalkerConfig instance;

    public static void register() {
        // Wrapping Jankson in PartitioningSerializer serializes each partition of the wrapper on
        // its own; the server field is the partition kept here.
        AutoConfig.register(RealmwalkerConfigWrapper.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
        instance = AutoConfig.getConfigHolder(RealmwalkerConfigWrapper.class).getConfig().server;
    }

    public static RealmwalkerConfig get() {
        // Covers a get call made before register stored the instance; the holder lookup still
        // relies on the wrapper already being registered.
        if (instance == null)
            instance = AutoConfig.getConfigHolder(RealmwalkerConfigWrapper.class).getConfig().server;
        return instance;
    }

    /** Whether {@code player} may engage Realmwalkers under the advancement gate. */
    public static boolean mayEngage(class_1657 player) {
        RealmwalkerConfig config = get();
        if (config == null || !config.respectAdvancements) return true;
        // A creative-mode player always passes the gate.
        if (player.method_7337()) return true;
        // Only class_3222 players are checked against advancements; any other player object
        // passes.
        if (player instanceof class_3222 serverPlayer) {
            return config.satisfies(serverPlayer);
        }
        return true;
    }

    /** True if the player satisfies every/any of the configured advancements. */
    private boolean satisfies(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return true;
        class_2989 loader = server.method_3851();
        class_2985 tracker = player.method_14236();
        boolean anyChecked = false;
        boolean allOk = true;
        boolean anyOk = false;
        for (Map.Entry<String, Boolean> entry : advancements.entrySet()) {
            class_8779 advancement = loader.method_12896(class_2960.method_12829(entry.getKey()));
            // Unknown ids and missing progress are skipped and change neither allOk nor anyOk.
            if (advancement == null) continue;
            class_167 progress = tracker.method_12882(advancement);
            if (progress == null) continue;
            anyChecked = true;
            boolean mustBeDone = entry.getValue();
            boolean isDone = progress.method_740();
            // For example, an entry set to false whose advancement is done gives false == true, so
            // it is not satisfied.
            boolean satisfied = mustBeDone == isDone;
            if (satisfied) anyOk = true;
            else allOk = false;
        }
        if (!anyChecked) return true; // no valid entries configured
        // With two resolved entries, one satisfied and one not, requireAll true returns false and
        // requireAll false returns true.
        return requireAll ? allOk : anyOk;
    }
}
