/*
 * Maps item ids to a grade label and a chat colour for tooltips. A static block fills
 * DIRECT_GRADES with exact id strings. getGrade checks that map first, then falls back to
 * material-prefix rules picked by the id's namespace (this mod, tensura or minecraft), and returns
 * empty when nothing matches. Every GradeData is built through grade, which takes its colour from
 * the label, so a label must match a string in getColorForGrade to get its own colour. The map is
 * filled only during class initialisation and is read-only afterwards.
 */
package com.github.obnebex.tenmetalworks.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.github.obnebex.tenmetalworks.Tenmetalworks;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public final class TenmetalworksGradeTooltipData {
    /**
     * Suffixes accepted after a tensura material prefix. Matching compares the whole remainder of
     * the path, not its tail, so multi-word forms such as great_sword must be listed as whole
     * entries.
     */
    private static final Set<String> TENSURA_MATERIAL_SUFFIXES = Set.of(
            "short_sword",
            "long_sword",
            "great_sword",
            "katana",
            "kodachi",
            "tachi",
            "odachi",
            "spear",
            "scythe",
            "sickle",
            "pickaxe",
            "axe",
            "shovel",
            "hoe",
            "sword",
            "helmet",
            "chestplate",
            "leggings",
            "boots"
    );

    /**
     * Suffixes for this mod's own gear. The set is narrower than the tensura one, so for example
     * spiritium_katana gets no grade from the material rules.
     */
    private static final Set<String> TENMETALWORKS_GEAR_SUFFIXES = Set.of(
            "sword",
            "pickaxe",
            "axe",
            "shovel",
            "hoe",
            "helmet",
            "chestplate",
            "leggings",
            "boots"
    );

    /**
     * Keyed by the full namespace:path string, as produced by ResourceLocation.toString; a later
     * put for the same key replaces the earlier value.
     */
    private static final Map<String, GradeData> DIRECT_GRADES = new HashMap<>();

    static {
        // Runs once when the class loads, before any getGrade call can read the map. The call
        // order matters only where two calls put the same key, in which case the later one wins.
        addUngraded();
        addWeak();
        addLow();
        addFair();
        addGuildGrades();
        addNormal();
        addNormalSpecial();
        addSpecial();
        addSpecialRare();
        addRare();
        addRareUnique();
        addUnique();
        addUniqueLegendary();
        addLegend();
        addGod();
        addMythical();
        addArmourTrims();
    }

    private TenmetalworksGradeTooltipData() {
    }

    /**
     * Direct entries win over material rules. For example, minecraft:leather_helmet hits the map
     * and returns Weak before any prefix check. minecraft:iron_axe misses the map, reaches
     * getMinecraftMaterialGrade and returns Normal.
     */
    public static Optional<GradeData> getGrade(ResourceLocation itemId) {
        // toString gives namespace:path, the same format as the keys written by addDirect.
        GradeData directGrade = DIRECT_GRADES.get(itemId.toString());

        if (directGrade != null) {
            return Optional.of(directGrade);
        }

        String namespace = itemId.getNamespace();
        String path = itemId.getPath();

        // Only the branch for the id's own namespace can match. Any other namespace falls through
        // to an empty result.
        if (Tenmetalworks.MOD_ID.equals(namespace)) {
            GradeData tenmetalGrade = getTenmetalworksMaterialGrade(path);

            if (tenmetalGrade != null) {
                return Optional.of(tenmetalGrade);
            }
        }

        if ("tensura".equals(namespace)) {
            GradeData tensuraGrade = getTensuraMaterialGrade(path);

            if (tensuraGrade != null) {
                return Optional.of(tensuraGrade);
            }
        }

        if ("minecraft".equals(namespace)) {
            GradeData minecraftGrade = getMinecraftMaterialGrade(path);

            if (minecraftGrade != null) {
                return Optional.of(minecraftGrade);
            }
        }

        return Optional.empty();
    }

    /**
     * Materials are tried from lowest grade upward, and the first match returns. Wooden and stone
     * have only a tool check, so a path such as stone_helmet gets null here. Leather and chainmail
     * armour are graded only through the direct map.
     */
    private static GradeData getMinecraftMaterialGrade(String path) {
        if (isMinecraftTool(path, "wooden")) {
            return grade("Weak");
        }

        if (isMinecraftTool(path, "stone")) {
            return grade("Low");
        }

        if (isMinecraftTool(path, "golden") || isMinecraftArmor(path, "golden")) {
            return grade("Fair");
        }

        if (isMinecraftTool(path, "iron") || isMinecraftArmor(path, "iron")) {
            return grade("Normal");
        }

        if (isMinecraftTool(path, "diamond") || isMinecraftArmor(path, "diamond")) {
            return grade("Normal - Special");
        }

        if (isMinecraftTool(path, "netherite") || isMinecraftArmor(path, "netherite")) {
            return grade("Special - Rare");
        }

        return null;
    }

    /**
     * Each check needs the exact material name, an underscore and a listed suffix. For example,
     * high_magisteel_katana strips to katana and returns Rare, while magisteel_katana matches none
     * of these prefixes and returns null.
     */
    private static GradeData getTensuraMaterialGrade(String path) {
        if (matchesTensuraMaterial(path, "wooden")) {
            return grade("Weak");
        }

        if (matchesTensuraMaterial(path, "stone")) {
            return grade("Low");
        }

        if (matchesTensuraMaterial(path, "golden")) {
            return grade("Fair");
        }

        if (matchesTensuraMaterial(path, "silver") || matchesTensuraMaterial(path, "iron")) {
            return grade("Normal");
        }

        if (matchesTensuraMaterial(path, "diamond")) {
            return grade("Normal - Special");
        }

        if (matchesTensuraMaterial(path, "low_magisteel")) {
            return grade("Special");
        }

        if (matchesTensuraMaterial(path, "netherite")) {
            return grade("Special - Rare");
        }

        if (matchesTensuraMaterial(path, "high_magisteel") || matchesTensuraMaterial(path, "mithril")) {
            return grade("Rare");
        }

        if (matchesTensuraMaterial(path, "orichalcum") || matchesTensuraMaterial(path, "pure_magisteel")) {
            return grade("Unique");
        }

        if (matchesTensuraMaterial(path, "adamantite")) {
            return grade("Legend");
        }

        if (matchesTensuraMaterial(path, "hihiirokane")) {
            return grade("Legend - God");
        }

        return null;
    }

    /**
     * Three materials share Legend, and starheart alone gives God. For example, starheart_boots
     * returns God, while starheart_ingot returns null because ingot is not a gear suffix.
     */
    private static GradeData getTenmetalworksMaterialGrade(String path) {
        if (matchesTenmetalworksGear(path, "spiritium")) {
            return grade("Legend");
        }

        if (matchesTenmetalworksGear(path, "alienium")) {
            return grade("Legend");
        }

        if (matchesTenmetalworksGear(path, "dragotite")) {
            return grade("Legend");
        }

        if (matchesTenmetalworksGear(path, "starheart")) {
            return grade("God");
        }

        return null;
    }

    /**
     * Items that get a label but sit outside the tiered scale; they share Low's dark grey.
     */
    private static void addUngraded() {
        addDirect("tensura:walther_p99", "Ungraded");
        addDirect("tensura:web_gun", "Ungraded");

        addDirect("tensura:copper_shell", "Ungraded");
        addDirect("tensura:web_cartridge", "Ungraded");
        addDirect("tensura:sticky_web_cartridge", "Ungraded");
        addDirect("tensura:sticky_steel_web_cartridge", "Ungraded");
        addDirect("tensura:invisible_arrow", "Ungraded");
        addDirect("tensura:speared_fin_arrow", "Ungraded");
    }

    private static void addWeak() {
        addDirect("minecraft:leather_helmet", "Weak");
        addDirect("minecraft:leather_chestplate", "Weak");
        addDirect("minecraft:leather_leggings", "Weak");
        addDirect("minecraft:leather_boots", "Weak");

        addDirect("tensura:goblin_club", "Weak");
    }

    private static void addLow() {
        addDirect("minecraft:chainmail_helmet", "Low");
        addDirect("minecraft:chainmail_chestplate", "Low");
        addDirect("minecraft:chainmail_leggings", "Low");
        addDirect("minecraft:chainmail_boots", "Low");

        addDirect("tensura:kunai", "Low");
    }

    /**
     * Only the bare ids are listed, so any other id with a similar name is not covered by these
     * entries.
     */
    private static void addFair() {
        addDirect("minecraft:trident", "Fair");
        addDirect("minecraft:mace", "Fair");

        addDirect("minecraft:bow", "Fair");
        addDirect("minecraft:crossbow", "Fair");
        addDirect("minecraft:shield", "Fair");

        addDirect("tensura:kanabo", "Fair");
        addDirect("tensura:low_magic_staff", "Fair");
    }

    /**
     * Five tiers, each expanded by addGuildSet into five ids, giving 25 entries in all.
     */
    private static void addGuildGrades() {
        addGuildSet("d", "Guild D");
        addGuildSet("c", "Guild C");
        addGuildSet("b", "Guild B");
        addGuildSet("a", "Guild A");
        addGuildSet("special_a", "Guild Special A");
    }

    /**
     * Example: tier "b" adds the four tensura:monster_leather_*_b armour ids and
     * tensura:grimoire_b, all labelled Guild B. No switch case names that label, so the default
     * branch of getColorForGrade colours it green.
     */
    private static void addGuildSet(String tier, String grade) {
        addDirect("tensura:monster_leather_helmet_" + tier, grade);
        addDirect("tensura:monster_leather_chestplate_" + tier, grade);
        addDirect("tensura:monster_leather_leggings_" + tier, grade);
        addDirect("tensura:monster_leather_boots_" + tier, grade);
        addDirect("tensura:grimoire_" + tier, grade);
    }

    private static void addNormal() {
        addDirect("tensura:short_bow", "Normal");
        addDirect("tensura:long_bow", "Normal");
        addDirect("tensura:war_bow", "Normal");

        addDirect("tensura:spider_bow", "Normal");
        addDirect("tensura:short_spider_bow", "Normal");
        addDirect("tensura:long_spider_bow", "Normal");
        addDirect("tensura:war_spider_bow", "Normal");
        addDirect("tensura:ant_crossbow", "Normal");

        addDirect("tensura:spider_dagger", "Normal");
        addDirect("tensura:centipede_dagger", "Normal");

        addDirect("tensura:beast_horn_spear", "Normal");
        addDirect("tensura:medium_magic_staff", "Normal");

        addDirect("tensura:bat_glider", "Normal");

        addDirect("tensura:blade_tiger_scythe", "Normal");
    }

    private static void addNormalSpecial() {
        addDirect("tensura:dark_jacket", "Normal - Special");
        addDirect("tensura:dark_leggings", "Normal - Special");
        addDirect("tensura:dark_boots", "Normal - Special");

        addDirect("tensura:high_magic_staff", "Normal - Special");
        addDirect("tensura:slime_staff", "Normal - Special");
        addDirect("tensura:sissie_tooth_pickaxe", "Normal - Special");
        addDirect("tensura:winged_shoes", "Normal - Special");

        // Each addArmorSet call adds four ids, one per armour slot.
        addArmorSet("ant_carapace", "Normal - Special");
        addArmorSet("serpent_scalemail", "Normal - Special");
        addArmorSet("knight_spider_carapace", "Normal - Special");
    }

    private static void addSpecial() {
        addDirect("tensura:angry_pierrot_mask", "Special");
        addDirect("tensura:crazy_pierrot_mask", "Special");
        addDirect("tensura:teary_pierrot_mask", "Special");
        addDirect("tensura:wonder_pierrot_mask", "Special");

        addArmorSet("armorsaurus_scalemail", "Special");

        addDirect("tensura:dragon_knuckle", "Special");
        addDirect("tensura:ice_blade", "Special");
        addDirect("tensura:spatial_blade", "Special");
        addDirect("tensura:orb_of_domination", "Special");

        addDirect("tensura:pure_magisteel_kunai", "Special");
        addDirect("tensura:unicorn_horn_spear", "Special");
    }

    /**
     * These bare armorsaurus piece ids differ from the armorsaurus_scalemail_ set added as
     * Special, so both gradings exist side by side.
     */
    private static void addSpecialRare() {
        addDirect("tensura:armorsaurus_shield", "Special - Rare");
        addDirect("tensura:armorsaurus_gauntlet", "Special - Rare");
        addDirect("tensura:armorsaurus_helmet", "Special - Rare");
        addDirect("tensura:armorsaurus_chestplate", "Special - Rare");
        addDirect("tensura:armorsaurus_leggings", "Special - Rare");
        addDirect("tensura:armorsaurus_boots", "Special - Rare");

        addDirect("tensura:meat_crusher", "Special - Rare");
    }

    private static void addRare() {
        addDirect("minecraft:totem_of_undying", "Rare");
        addDirect("minecraft:elytra", "Rare");
        addDirect("minecraft:enchanted_golden_apple", "Rare");

        addDirect("tensura:royal_blood", "Rare");
        addDirect("tensura:zane_blood", "Rare");

        addDirect("tensura:revival_elixir", "Rare");

        addDirect("tensura:anti_magic_mask", "Rare");
        addDirect("tensura:vortex_spear", "Rare");
    }

    private static void addRareUnique() {
        addDirect("tensura:orc_disaster_head", "Rare - Unique");
    }

    private static void addUnique() {
        addDirect("tensura:charybdis_core", "Unique");
        addDirect("tensura:marionette_heart", "Unique");

        addDirect("tensura:holy_armaments_chestplate", "Unique");
        addDirect("tensura:holy_armaments_leggings", "Unique");
        addDirect("tensura:holy_armaments_boots", "Unique");

        addArmorSet("charybdis_scalemail", "Unique");

        addDirect("tensura:tempest_scale_sword", "Unique");
        addDirect("tensura:tempest_scale_knife", "Unique");
        addDirect("tensura:tempest_scale_shield", "Unique");

        addDirect("tensura:dead_end_rainbow", "Unique");
    }

    private static void addUniqueLegendary() {
        addDirect("tensura:ruhk", "Unique - Legendary");
    }

    private static void addLegend() {
        addDirect("tensura:moonlight", "Legend");

        // Ids in this mod's namespace listed here are found in the map before the gear rules in
        // getTenmetalworksMaterialGrade are tried.
        addDirect("tenmetalworks:charm_pocket", "Legend");
        addDirect("tenmetalworks:void_tome", "Legend");
    }

    private static void addGod() {
        addDirect("tenmetalworks:caliburn", "God");
        addDirect("tenmetalworks:excalibur", "God");
    }

    private static void addMythical() {
        addDirect("minecraft:dragon_egg", "Mythical");
        addDirect("minecraft:nether_star", "Mythical");
    }

    /**
     * Each smithing template is listed on its own; no pattern rule covers them, so a template
     * missing from this list gets no grade.
     */
    private static void addArmourTrims() {
        addDirect("minecraft:sentry_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:dune_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:coast_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:wild_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:ward_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:eye_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:vex_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:tide_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:snout_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:rib_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:spire_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:wayfinder_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:shaper_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:silence_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:raiser_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:host_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:flow_armor_trim_smithing_template", "Rare");
        addDirect("minecraft:bolt_armor_trim_smithing_template", "Rare");
    }

    /**
     * Strips material plus an underscore and looks the whole remainder up in the set. For example,
     * iron_long_sword with material iron leaves long_sword, which is listed, so the result is
     * true. A path equal to the bare material fails startsWith and returns false.
     */
    private static boolean matchesTensuraMaterial(String path, String material) {
        if (!path.startsWith(material + "_")) {
            return false;
        }

        String suffix = path.substring((material + "_").length());

        return TENSURA_MATERIAL_SUFFIXES.contains(suffix);
    }

    /**
     * Uses the same prefix-stripping rule as matchesTensuraMaterial, but checks the remainder
     * against the narrower gear suffix set.
     */
    private static boolean matchesTenmetalworksGear(String path, String material) {
        if (!path.startsWith(material + "_")) {
            return false;
        }

        String suffix = path.substring((material + "_").length());

        return TENMETALWORKS_GEAR_SUFFIXES.contains(suffix);
    }

    /**
     * Only exact equality counts. For example, golden_axe matches for golden, but golden_axe_head
     * does not.
     */
    private static boolean isMinecraftTool(String path, String material) {
        return path.equals(material + "_sword")
                || path.equals(material + "_pickaxe")
                || path.equals(material + "_axe")
                || path.equals(material + "_shovel")
                || path.equals(material + "_hoe");
    }

    /**
     * Exact equality over the four armour slots, with no leather or chainmail handling here.
     */
    private static boolean isMinecraftArmor(String path, String material) {
        return path.equals(material + "_helmet")
                || path.equals(material + "_chestplate")
                || path.equals(material + "_leggings")
                || path.equals(material + "_boots");
    }

    /**
     * Expands one prefix into four tensura ids ending in _helmet, _chestplate, _leggings and
     * _boots.
     */
    private static void addArmorSet(String prefix, String grade) {
        addDirect("tensura:" + prefix + "_helmet", grade);
        addDirect("tensura:" + prefix + "_chestplate", grade);
        addDirect("tensura:" + prefix + "_leggings", grade);
        addDirect("tensura:" + prefix + "_boots", grade);
    }

    /**
     * Builds the GradeData at insertion time, so its colour is fixed from the label when the map
     * is filled.
     */
    private static void addDirect(String itemId, String grade) {
        DIRECT_GRADES.put(itemId, grade(grade));
    }

    /**
     * The single place where a label is paired with its colour, used by both the direct map and
     * the material rules.
     */
    private static GradeData grade(String grade) {
        return new GradeData(grade, getColorForGrade(grade));
    }

    /**
     * A label with no case falls to default: one starting with Guild becomes green, anything else
     * white. Ungraded and Low share dark grey, and Weak uses the lighter grey.
     */
    private static ChatFormatting getColorForGrade(String grade) {
        return switch (grade) {
            case "Ungraded" -> ChatFormatting.DARK_GRAY;

            case "Weak" -> ChatFormatting.GRAY;
            case "Low" -> ChatFormatting.DARK_GRAY;
            case "Fair" -> ChatFormatting.WHITE;

            case "Normal" -> ChatFormatting.GREEN;
            case "Normal - Special" -> ChatFormatting.AQUA;
            case "Special" -> ChatFormatting.BLUE;
            case "Special - Rare" -> ChatFormatting.DARK_AQUA;
            case "Rare" -> ChatFormatting.LIGHT_PURPLE;
            case "Rare - Unique", "Unique" -> ChatFormatting.DARK_PURPLE;
            case "Unique - Legendary", "Legend" -> ChatFormatting.GOLD;
            case "Legend - God", "God" -> ChatFormatting.YELLOW;
            case "Mythical" -> ChatFormatting.RED;

            default -> {
                if (grade.startsWith("Guild")) {
                    yield ChatFormatting.GREEN;
                }

                yield ChatFormatting.WHITE;
            }
        };
    }

    /**
     * Pairs the label text with its chat colour, as returned by getGrade.
     */
    public record GradeData(String grade, ChatFormatting color) {
    }
}
