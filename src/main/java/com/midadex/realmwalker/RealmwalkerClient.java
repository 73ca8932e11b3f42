/*
 * Client-side setup that binds renderers to the mod's four entity types and adds tooltip lines for
 * two weapon items. The simulacrum and the boss share one renderer class and differ only in the
 * texture passed to it.
 */
package com.midadex.realmwalker;

import com.midadex.realmwalker.client.render.RealmwalkerBoltRenderer;
import com.midadex.realmwalker.client.render.SimulacrumRenderer;
import com.midadex.realmwalker.client.render.SwordWaveRenderer;
import com.midadex.realmwalker.entity.RealmwalkerEntities;

import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class RealmwalkerClient {
    private RealmwalkerClient() {}

    public static void init() {
        // Each entity type is wrapped in a supplier, so its static field is read when the registry
        // invokes the supplier rather than at this call.
        EntityRendererRegistry.register(() -> RealmwalkerEntities.SIMULACRUM, ctx -> new SimulacrumRenderer(ctx, SimulacrumRenderer.DEFAULT_TEXTURE));
        EntityRendererRegistry.register(() -> RealmwalkerEntities.REALMWALKER_BOSS, ctx -> new SimulacrumRenderer(ctx, SimulacrumRenderer.BOSS_TEXTURE));
        EntityRendererRegistry.register(() -> RealmwalkerEntities.BOLT, RealmwalkerBoltRenderer::new);
        EntityRendererRegistry.register(() -> RealmwalkerEntities.SWORD_WAVE, SwordWaveRenderer::new);
        registerLore();
    }

    private static void registerLore() {
        // Adds a lore line to the two pursuit weapon items
        ClientTooltipEvent.ITEM.register((itemStack, list, tooltipContext, tooltipType) -> {
            // Looks up the stack's item in the item registry to compare its id against the two
            // fixed ids below.
            class_2960 id = class_7923.field_41178.method_10221(itemStack.method_7909());
            // The keys follow the same item.<namespace>.<path>.tooltip pattern as LoreItem, and
            // because an id can match at most one of the two checks, a stack gets at most one
            // line.
            if (id.equals(class_2960.method_60655(Realmwalker.MOD_ID, "emil_pursuit"))) {
                list.add(class_2561.method_43471("item.realmwalker.emil_pursuit.tooltip")
                        .method_27695(class_124.field_1079, class_124.field_1056));
            }
            if (id.equals(class_2960.method_60655(Realmwalker.MOD_ID, "emil_pursuit_masterwork"))) {
                list.add(class_2561.method_43471("item.realmwalker.emil_pursuit_masterwork.tooltip")
                        .method_27695(class_124.field_1079, class_124.field_1056));
            }
        });
    }
}
