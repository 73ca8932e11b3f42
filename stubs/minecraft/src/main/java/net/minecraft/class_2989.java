// Stand-in for Minecraft's ServerAdvancementLoader (net.minecraft.server.ServerAdvancementLoader): the known advancements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {
    private static final String[] VANILLA = {
            "story/root", "story/mine_stone", "story/upgrade_tools", "story/smelt_iron", "story/obtain_armor",
            "story/lava_bucket", "story/iron_tools", "story/deflect_arrow", "story/form_obsidian", "story/mine_diamond",
            "story/enter_the_nether", "story/shiny_gear", "story/enchant_item", "story/cure_zombie_villager",
            "story/follow_ender_eye", "story/enter_the_end",
            "nether/root", "nether/return_to_sender", "nether/find_fortress", "nether/obtain_blaze_rod",
            "nether/get_wither_skull", "nether/summon_wither", "nether/create_beacon", "nether/netherite_armor",
            "end/root", "end/kill_dragon", "end/enter_end_gateway", "end/respawn_dragon", "end/find_end_city",
            "end/elytra", "end/levitate", "end/dragon_egg", "end/dragon_breath",
            "adventure/root", "adventure/kill_a_mob", "adventure/trade", "adventure/sleep_in_bed",
            "adventure/kill_all_mobs", "adventure/hero_of_the_village", "adventure/kill_mob_near_sculk_catalyst",
            "husbandry/root", "husbandry/plant_seed", "husbandry/breed_an_animal", "husbandry/tame_an_animal"
    };

    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_2989() {
        // Only the ids listed in VANILLA, part of vanilla's advancement set, are known at start,
        // while Minecraft's loader reads every advancement from the loaded data packs.
        for (String path : VANILLA) add(class_2960.method_60655("minecraft", path));
    }

    /** Makes the advancement known (e.g. a datapack one); returns its entry. */
    public class_8779 add(class_2960 id) {
        return advancements.computeIfAbsent(id, class_8779::new);
    }

    /** The advancement with the id, or null if unknown. */
    public class_8779 method_12896(class_2960 id) {
        return id == null ? null : advancements.get(id);
    }
}
