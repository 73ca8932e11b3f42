/*
 * Builds and registers the realmwalker melee, staff and short-bow weapons through Spell Engine,
 * then adds a spell-power source tied to the Voidforge item. register first refreshes the two
 * shared static config managers. It then collects Weapon.Entry and RangedWeapon.Entry objects in
 * separate lists, giving each entry its rarity after its builder chain, and lets SpellPowerWeapons
 * append more entries when Spell Power is present. Each list goes to its own registry together
 * with the matching config map, both configs are saved, and registerSources runs last. The two
 * material helpers give every melee and staff entry netherite properties with a supplied repair
 * ingredient.
 */
package com.midadex.realmwalker.compat.spellengine;

import com.midadex.realmwalker.compat.RealmwalkerCompat;
import com.midadex.realmwalker.config.RangedConfigFile;
import com.midadex.realmwalker.item.RealmwalkerItems;

import java.util.ArrayList;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_5134;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.ConfigFile;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_engine.rpg_series.item.RangedWeapon;
import net.spell_engine.rpg_series.item.RangedWeapons;
import net.spell_engine.rpg_series.item.Weapon;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;
import net.tiny_config.ConfigManager;

public final class SpellEngineCompat {
    /**
     * Namespace for every entry id built here and the prefix of each spell-choice id, giving ids
     * such as realmwalker:weapon/tenspeed.
     */
    public static final String NAMESPACE = "realmwalker";
    /**
     * Config subdirectory shared by both managers, so the equipment and ranged_weapons files sit
     * side by side.
     */
    public static final String DIRECTORY = "realmwalker";

    private SpellEngineCompat() { }

    /**
     * Shared mutable static state: register refreshes it, passes its weapons map to
     * Weapon.register and then saves it. A new ConfigFile.Equipment supplies the defaults, and
     * sanitize is turned on.
     */
    public static ConfigManager<ConfigFile.Equipment> itemConfig = new ConfigManager<>("equipment", new ConfigFile.Equipment())
            .builder()
            .setDirectory(DIRECTORY)
            .sanitize(true)
            .build();

    /**
     * Follows the same lifecycle as itemConfig, but for bows; its ranged_weapons map is what
     * RangedWeapon.register receives.
     */
    public static ConfigManager<RangedConfigFile> rangedConfig = new ConfigManager<>("ranged_weapons", new RangedConfigFile())
            .builder()
            .setDirectory(DIRECTORY)
            .sanitize(true)
            .build();

    /**
     * Runs the whole setup in a fixed order: load the configs, build the entries, register them,
     * save, then add sources. Each call adds another set of spell-power sources, so repeated calls
     * stack them.
     */
    public static void register() {
        // Refreshing comes first so the maps handed to the register calls below already hold
        // whatever refresh loaded.
        itemConfig.refresh();
        rangedConfig.refresh();
        // Melee and staff entries share one list; bows need RangedWeapon.Entry and go into the
        // second list.
        var entries = new ArrayList<Weapon.Entry>();
        var ranged_entries = new ArrayList<RangedWeapon.Entry>();


        // Tier-3 saber, built with LoreSpellSwordItem so its tooltip shows lore; it adds 0.15
        // haste and offers the weapon/tenspeed spell choices through a melee container.
        var tenspeedSaber = new Weapon.Entry(NAMESPACE, "tenspeed_saber",
                netheriteMaterial(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL), LoreSpellSwordItem::new,
                new WeaponConfig(6, -2.4f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("spell_power:haste", 0.15f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(3))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/tenspeed")
                ;
        // Tier-3 entries share this rarity (rare); the masterwork entries below are epic instead.
        tenspeedSaber.rarity = class_1814.field_8903;
        entries.add(tenspeedSaber);

        // The registered id is ambrose_hook, whatever the local variable is called. Its 0.6 bonus
        // targets critical_strike:damage, and its choices come from weapon/dagger.
        var ambroseGauche = new Weapon.Entry(NAMESPACE, "ambrose_hook",
                netheriteMaterial(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL), LoreSpellSwordItem::new,
                new WeaponConfig(5, -2f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("critical_strike:damage", 0.6f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(3))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE+":weapon/dagger");
        ambroseGauche.rarity = class_1814.field_8903;
        entries.add(ambroseGauche);

        // Unlike the other two tier-3 melee weapons, this one is built with LoreSwordItem, yet it
        // still gets a melee spell container and the weapon/axe choices.
        var witchHunterCleaver = new Weapon.Entry(NAMESPACE, "witch_hunter_cleaver",
                netheriteMaterial(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL), LoreSwordItem::new,
                new WeaponConfig(7, -2.4f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("critical_strike:chance", 0.1f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(3))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE+":weapon/axe");
        witchHunterCleaver.rarity = class_1814.field_8903;
        entries.add(witchHunterCleaver);

        // Fractional amounts multiply the base value, while the flat school bonuses of 8 are added
        // as they are; swapping the operations changes how each amount applies.
        var annihilationStaff = new Weapon.Entry(NAMESPACE, "staff_of_annihilation",
                netheriteMaterial(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL), LoreStaffItem::new,
                new WeaponConfig(4, -3f),
                Equipment.WeaponType.DAMAGE_STAFF)
                .attribute(new AttributeModifier("spell_power:haste", 0.1f, class_1322.class_1323.field_6330))
                .attribute(new AttributeModifier("spell_power:fire", 8, class_1322.class_1323.field_6328))
                .attribute(new AttributeModifier("spell_power:frost", 8, class_1322.class_1323.field_6328))
                .attribute(new AttributeModifier("spell_power:arcane", 8, class_1322.class_1323.field_6328))
                .spellContainer(SpellContainers.forMagicWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/annihilation")
                .loot(Equipment.LootProperties.of(3));
        annihilationStaff.rarity = class_1814.field_8903;
        // Staff entries join the melee list because they are also Weapon.Entry objects; only the
        // DAMAGE_STAFF type and the magic spell container set them apart.
        entries.add(annihilationStaff);

        // Bows go in a separate list because they register through RangedWeapon with
        // the ranged_weapons map; the repair ingredient is built through a supplier.
        var emilPursuit = RangedWeapons.shortBow(NAMESPACE, "emil_pursuit",
                Equipment.Tier.TIER_3,
                () -> class_1856.method_8091(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL)
        );
        // Short bows receive their rarity the same way, by field assignment, since shortBow takes
        // no rarity argument.
        emilPursuit.rarity = class_1814.field_8903;
        ranged_entries.add(emilPursuit);

        // Masterwork counterpart of the saber: same item class and spell choices, but it uses
        // masterworkMaterial, values 8 and -2.3 against 6 and -2.4, haste 0.25 against 0.15, and
        // loot level 4.
        var tenspeedSaberMasterwork = new Weapon.Entry(NAMESPACE, "tenspeed_saber_masterwork",
                masterworkMaterial(), LoreSpellSwordItem::new,
                new WeaponConfig(8, -2.3f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("spell_power:haste", 0.25f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(4))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/tenspeed");
        tenspeedSaberMasterwork.rarity = class_1814.field_8904;
        entries.add(tenspeedSaberMasterwork);

        // The masterwork hook raises its critical_strike:damage bonus from 0.6 to 1 and keeps the
        // weapon/dagger choices.
        var ambroseGaucheMasterwork = new Weapon.Entry(NAMESPACE, "ambrose_hook_masterwork",
                masterworkMaterial(), LoreSpellSwordItem::new,
                new WeaponConfig(7, -1.9f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("critical_strike:damage", 1f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(4))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/dagger");
        ambroseGaucheMasterwork.rarity = class_1814.field_8904;
        entries.add(ambroseGaucheMasterwork);

        // The masterwork cleaver keeps LoreSwordItem; its critical_strike:chance bonus rises from
        // 0.1 to 0.18.
        var witchHunterCleaverMasterwork = new Weapon.Entry(NAMESPACE, "witch_hunter_cleaver_masterwork",
                masterworkMaterial(), LoreSwordItem::new,
                new WeaponConfig(9, -2.3f),
                Equipment.WeaponType.SWORD)
                .attribute(new AttributeModifier("critical_strike:chance", 0.18f, class_1322.class_1323.field_6330))
                .loot(Equipment.LootProperties.of(4))
                .spellContainer(SpellContainers.forMeleeWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/axe");
        witchHunterCleaverMasterwork.rarity = class_1814.field_8904;
        entries.add(witchHunterCleaverMasterwork);

        // School bonuses are 10 here instead of 8, and haste is 0.18. The attribute calls are
        // interleaved with spellContainer, and each one adds one more modifier.
        var annihilationStaffMasterwork = new Weapon.Entry(NAMESPACE, "staff_of_annihilation_masterwork",
                masterworkMaterial(), LoreStaffItem::new,
                new WeaponConfig(6, -2.9f),
                Equipment.WeaponType.DAMAGE_STAFF)
                .attribute(new AttributeModifier("spell_power:haste", 0.18f, class_1322.class_1323.field_6330))
                .spellContainer(SpellContainers.forMagicWeapon())
                .withSpellChoices(NAMESPACE + ":weapon/annihilation")
                .attribute(new AttributeModifier("spell_power:fire", 10, class_1322.class_1323.field_6328))
                .attribute(new AttributeModifier("spell_power:frost", 10, class_1322.class_1323.field_6328))
                .attribute(new AttributeModifier("spell_power:arcane", 10, class_1322.class_1323.field_6328))
                .loot(Equipment.LootProperties.of(4));
        annihilationStaffMasterwork.rarity = class_1814.field_8904;
        entries.add(annihilationStaffMasterwork);

        // The tier-4 bow's supplier builds its ingredient from MASTERWORK_DIAMOND directly,
        // because shortBow takes an ingredient supplier rather than a CustomMaterial.
        var emilPursuitMasterwork = RangedWeapons.shortBow(NAMESPACE, "emil_pursuit_masterwork",
        Equipment.Tier.TIER_4,
                () -> class_1856.method_8091(RealmwalkerItems.MASTERWORK_DIAMOND)
        );
        emilPursuitMasterwork.rarity = class_1814.field_8904;
        ranged_entries.add(emilPursuitMasterwork);

        // void_edge is built by Voidforge::new, has 0 as its first WeaponConfig value and carries
        // no attribute modifiers; its spell power comes from the sources registerSources adds for
        // Voidforge holders. It is the only entry with loot level 5.
        var voidsEdge = new Weapon.Entry(NAMESPACE, "void_edge",
                masterworkMaterial(), Voidforge::new,
                new WeaponConfig(0, -2.4f),
                Equipment.WeaponType.DAMAGE_STAFF)
                .spellContainer(SpellContainers.forMagicWeapon())
                .loot(Equipment.LootProperties.of(5));
        voidsEdge.rarity = class_1814.field_8904;
        entries.add(voidsEdge);

        // SpellPowerWeapons receives the list before registration, so any entries it appends are
        // registered by the same Weapon.register call; this check has to stay ahead of that call.
        if (RealmwalkerCompat.isSpellPowerPresent()) {
            SpellPowerWeapons.contribute(entries);
        }
        // Both lists go to the same item group, each with the config map from its own manager.
        Weapon.register(itemConfig.value.weapons, entries, RealmwalkerItems.GROUP_KEY);
        RangedWeapon.register(rangedConfig.value.ranged_weapons, ranged_entries, RealmwalkerItems.GROUP_KEY);
        // Saving after both register calls writes the maps out as those calls leave them.
        itemConfig.save();
        rangedConfig.save();

        // Sources are added only after the items are registered, and they recognise a Voidforge by
        // its class, not by its id.
        registerSources();
    }

    /**
     * For every magic-archetype school, adds a POWER source that is 0 unless the entity's
     * main-hand item is a Voidforge; then it equals the entity's attack damage attribute value,
     * e.g. 7 adds 7 power to each such school.
     */
    static void registerSources() {
        // Schools that are not of the magic archetype get no source, so the bonus never reaches
        // them.
        for (var school: SpellSchools.all()) {
            if (school.isMagicArchetype()) {
                // The lambda runs for each query, so the bonus follows whatever the entity is
                // holding at that moment.
                school.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD, queryArgs -> {
                    var entity = queryArgs.entity();
                    // Starting from 0 means an entity that is not holding a Voidforge adds
                    // nothing, leaving its power unchanged.
                    double amount = 0;
                    if (entity.method_6047().method_7909() instanceof Voidforge) {
                        amount += entity.method_45325(class_5134.field_23721);
                    }
                    return amount;
                });
            }
        }
    }

    /**
     * Keeps every property of netherite except the repair ingredient, which comes from
     * repairItem through a supplier rather than at call time.
     */
    static Weapon.CustomMaterial netheriteMaterial(class_1792 repairItem) {
        return Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(repairItem));
    }

    /**
     * Equivalent to netheriteMaterial(RealmwalkerItems.MASTERWORK_DIAMOND), except that the field
     * is read when the supplier runs rather than when this method is called.
     */
    static Weapon.CustomMaterial masterworkMaterial() {
        return Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(RealmwalkerItems.MASTERWORK_DIAMOND));
    }
}
