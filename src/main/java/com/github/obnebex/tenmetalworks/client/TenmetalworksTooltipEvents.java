/*
 * Restyles and extends item tooltips on the client. For items in the "tenmetalworks" namespace it
 * colours the name and adds a lore line. For any item with grade data it inserts a "Grade:" line.
 * For certain armour it strips the "When worn" attribute block unless the details key is held.
 * onItemTooltip edits the tooltip list in a fixed order: name colour, grade, worn-section removal,
 * then lore or a key hint. Later insert points are found by scanning line text for "Grade:" and
 * "EP:" prefixes, so the grade must already be in place for lore or the hint to land under it.
 */
package com.github.obnebex.tenmetalworks.client;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Holds only static members; the private constructor stops instances being made.
 */
public final class TenmetalworksTooltipEvents {
    private TenmetalworksTooltipEvents() {
    }

    /**
     * Returns early for empty stacks, items with no registry key, empty tooltips, and items with
     * no colour/lore, no grade and no holy_armaments match. Otherwise it edits the event's tooltip
     * list in place.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemId == null) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        if (tooltip.isEmpty()) {
            return;
        }

        TooltipData tooltipData = getTooltipData(itemId);
        Optional<TenmetalworksGradeTooltipData.GradeData> gradeData = TenmetalworksGradeTooltipData.getGrade(itemId);
        // Every tenmetalworks armour piece that hides worn stats already has tooltipData, so only
        // the tensura holy_armaments pieces need this extra check to get past.
        if (tooltipData == null && gradeData.isEmpty() && !shouldHideWhenWornForArmaments(itemId)) {
            return;
        }

        boolean detailsKeyDown = TenmetalworksKeyMappings.isShowTooltipDetailsDown();
        boolean hideWhenWorn = shouldHideWhenWorn(itemId);

        if (tooltipData != null) {
            // Index 0 is the item name. copy() gives a mutable component, so the name line is
            // replaced with a restyled copy rather than restyled in place.
            tooltip.set(0, tooltip.get(0).copy().withStyle(tooltipData.nameColor()));
        }

        // The grade is inserted before any lore or hint, because both of those search for the
        // "Grade:" line to place themselves below it.
        gradeData.ifPresent(data -> insertGrade(tooltip, data));

        // Holding the details key keeps the worn attribute lines visible.
        if (!detailsKeyDown && hideWhenWorn) {
            removeWhenWornSection(tooltip);
        }

        if (tooltipData != null) {
            if (detailsKeyDown) {
                insertLore(tooltip, tooltipData.lore());
            } else {
                insertKeyHint(tooltip, hideWhenWorn);
            }
        } else if (!detailsKeyDown && hideWhenWorn) {
            insertKeyHint(tooltip, true);
        }
    }

    /**
     * Gives a colour and lore only for tenmetalworks ids: the two named swords, or paths with one
     * of four material prefixes; any other id yields null. For example, "dragotite_pickaxe" yields
     * RED with the tool line from getDragotiteLore.
     */
    private static TooltipData getTooltipData(ResourceLocation itemId) {
        if (!"tenmetalworks".equals(itemId.getNamespace())) {
            return null;
        }

        String path = itemId.getPath();
        if (path.equals("caliburn")) {
            return new TooltipData(ChatFormatting.DARK_PURPLE, "The Dark Silver Sword, a God-grade magic blade bound to void-touched power.");
        }

        if (path.equals("excalibur")) {
            return new TooltipData(ChatFormatting.GOLD, "The Golden Sword, a God-grade holy blade radiating sacred authority.");
        }

        if (path.startsWith("alienium_")) {
            return new TooltipData(ChatFormatting.DARK_GREEN, getAlieniumLore(path));
        }

        if (path.startsWith("spiritium_")) {
            return new TooltipData(ChatFormatting.AQUA, getSpiritiumLore(path));
        }

        if (path.startsWith("dragotite_")) {
            return new TooltipData(ChatFormatting.RED, getDragotiteLore(path));
        }

        if (path.startsWith("starheart_")) {
            return new TooltipData(ChatFormatting.YELLOW, getStarheartLore(path));
        }

        return null;
    }

    /**
     * Each material lore helper follows the same order: armour text when isArmorPath matches,
     * sword text for a "_sword" suffix, and tool text for every other path with that prefix.
     */
    private static String getAlieniumLore(String path) {
        if (isArmorPath(path)) {
            return "Biological alien-steel armour formed from magicule-rich Insectar matter.";
        }
        if (path.endsWith("_sword")) {
            return "A living alien-steel blade formed from magicule-soaked Insectar remains.";
        }
        return "Alien-steel tools shaped from magicule-rich Insectar exoskeletons.";
    }

    private static String getSpiritiumLore(String path) {
        if (isArmorPath(path)) {
            return "Spirit-aligned armour made to channel elemental force through the body.";
        }
        if (path.endsWith("_sword")) {
            return "A spirit-forged blade carrying elemental power through every strike.";
        }
        return "Spirit-aligned tools made to conduct elemental magicules with precision.";
    }

    private static String getDragotiteLore(String path) {
        if (isArmorPath(path)) {
            return "Dragon Aura Magic Steel armour evolved from Adamantite and hardened by draconic power.";
        }
        if (path.endsWith("_sword")) {
            return "A Dragon Aura Magic Steel blade carrying the force of evolved Adamantite.";
        }
        return "Dragon-forged tools shaped from Adamantite refined by Draconic Aura.";
    }

    private static String getStarheartLore(String path) {
        if (isArmorPath(path)) {
            return "God-grade star core armour capable of holding holy or demonic power.";
        }
        if (path.endsWith("_sword")) {
            return "A star-core blade forged from material capable of reaching God-grade.";
        }
        return "God-grade star core tools forged from one of creation's strongest materials.";
    }

    /**
     * Does nothing if any line already starts with "Grade:". With an EP line at index 2, the grade
     * goes to index 3; with no EP line, it goes to index 1, directly under the name.
     */
    private static void insertGrade(List<Component> tooltip, TenmetalworksGradeTooltipData.GradeData gradeData) {
        if (hasGradeLine(tooltip)) {
            return;
        }

        // Place the grade right after the EP line, or under the item name when there is none.
        int targetIndex = findEpLineIndex(tooltip);
        if (targetIndex < 0) {
            targetIndex = 1;
        } else {
            targetIndex++;
        }

        tooltip.add(targetIndex, Component.literal("Grade: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(gradeData.grade())
                        .withStyle(gradeData.color())));
    }

    /**
     * Adds a blank spacer followed by the grey italic lore line. Nothing is added if some line's
     * text already equals the lore exactly. For example, with the name at 0 and a Grade line at 1,
     * the blank goes to 2 and the lore to 3.
     */
    private static void insertLore(List<Component> tooltip, String lore) {
        if (hasLoreLine(tooltip, lore)) {
            return;
        }

        // Put the lore under the grade line, or the EP line, when present.
        int insertIndex = findGradeLineIndex(tooltip);
        if (insertIndex < 0) {
            insertIndex = findEpLineIndex(tooltip);
        }
        if (insertIndex < 0) {
            insertIndex = 1;
        } else {
            insertIndex++;
        }

        tooltip.add(insertIndex, Component.empty());
        tooltip.add(insertIndex + 1, Component.literal(lore)
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    /**
     * Uses the same placement as insertLore. Both hint wordings contain "for lore", so hasKeyHint
     * sees an existing hint and the hint is added at most once.
     */
    private static void insertKeyHint(List<Component> tooltip, boolean hiddenWhenWorn) {
        if (hasKeyHint(tooltip)) {
            return;
        }

        int insertIndex = findGradeLineIndex(tooltip);
        if (insertIndex < 0) {
            insertIndex = findEpLineIndex(tooltip);
        }
        if (insertIndex < 0) {
            insertIndex = 1;
        } else {
            insertIndex++;
        }

        // The key's display name is copied before styling so that it can be recoloured yellow.
        Component keyName = TenmetalworksKeyMappings.getShowTooltipDetailsKeyName().copy()
                .withStyle(ChatFormatting.YELLOW, ChatFormatting.ITALIC);
        Component hint = Component.literal("Hold ")
                .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC)
                .append(keyName)
                .append(Component.literal(hiddenWhenWorn ? " for lore and worn stats." : " for lore.")
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));

        tooltip.add(insertIndex, Component.empty());
        tooltip.add(insertIndex + 1, hint);
    }

    /**
     * Finds the first line whose trimmed text starts with "When worn". The section then runs to
     * the first later line that is non-blank, does not start with a space, "+" or "-", and is not
     * another "When worn" header. One blank line directly above the header is removed too. For
     * example, [name, "", "When worn:", "+3 Armor", "Grade: A"] gives start 2, moved back to 1,
     * and end 4, so indexes 1 to 3 are cleared.
     */
    private static void removeWhenWornSection(List<Component> tooltip) {
        int start = -1;
        for (int i = 0; i < tooltip.size(); i++) {
            String line = tooltip.get(i).getString().trim();
            if (line.equals("When worn:") || line.startsWith("When worn")) {
                start = i;
                break;
            }
        }

        if (start < 0) {
            return;
        }

        // If no line ends the section, it runs to the end of the tooltip.
        int end = tooltip.size();
        for (int i = start + 1; i < tooltip.size(); i++) {
            String line = tooltip.get(i).getString();
            if (!line.isBlank() && !line.trim().startsWith("When worn")
                    && !line.startsWith(" ") && !line.startsWith("+") && !line.startsWith("-")) {
                end = i;
                break;
            }
        }

        if (start > 0 && tooltip.get(start - 1).getString().isBlank()) {
            start--;
        }

        tooltip.subList(start, end).clear();
    }

    /**
     * Armour of the four tenmetalworks materials hides worn stats; tools and the two named swords
     * do not. Ids from other namespaces fall back to the holy_armaments check.
     */
    private static boolean shouldHideWhenWorn(ResourceLocation itemId) {
        if ("tenmetalworks".equals(itemId.getNamespace())) {
            String path = itemId.getPath();
            return isArmorPath(path)
                    && (path.startsWith("alienium_")
                    || path.startsWith("spiritium_")
                    || path.startsWith("dragotite_")
                    || path.startsWith("starheart_"));
        }

        return shouldHideWhenWornForArmaments(itemId);
    }

    /**
     * Only three exact tensura paths match: chestplate, leggings and boots. No helmet is listed.
     */
    private static boolean shouldHideWhenWornForArmaments(ResourceLocation itemId) {
        if (!"tensura".equals(itemId.getNamespace())) {
            return false;
        }

        String path = itemId.getPath();
        return path.equals("holy_armaments_chestplate")
                || path.equals("holy_armaments_leggings")
                || path.equals("holy_armaments_boots");
    }

    /**
     * Tests the path suffix only. For example, "starheart_helmet" matches and "starheart_sword"
     * does not.
     */
    private static boolean isArmorPath(String path) {
        return path.endsWith("_helmet")
                || path.endsWith("_chestplate")
                || path.endsWith("_leggings")
                || path.endsWith("_boots");
    }

    private static boolean hasGradeLine(List<Component> tooltip) {
        for (Component component : tooltip) {
            if (component.getString().startsWith("Grade:")) {
                return true;
            }
        }

        return false;
    }

    private static boolean hasKeyHint(List<Component> tooltip) {
        for (Component component : tooltip) {
            String text = component.getString();
            if (text.contains("for lore") || text.contains("worn stats")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares each line's whole plain text with the lore string exactly, ignoring style.
     */
    private static boolean hasLoreLine(List<Component> tooltip, String lore) {
        for (Component component : tooltip) {
            if (component.getString().equals(lore)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the index of the first line whose text starts with "EP:", or -1 if there is none.
     * This class never adds an EP line; it only reads one if present.
     */
    private static int findEpLineIndex(List<Component> tooltip) {
        for (int i = 0; i < tooltip.size(); i++) {
            String text = tooltip.get(i).getString();
            if (text.startsWith("EP:")) {
                return i;
            }
        }

        return -1;
    }

    private static int findGradeLineIndex(List<Component> tooltip) {
        for (int i = 0; i < tooltip.size(); i++) {
            String text = tooltip.get(i).getString();
            if (text.startsWith("Grade:")) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Holds the colour applied to the name line and the lore text for one item id.
     */
    private record TooltipData(ChatFormatting nameColor, String lore) {
    }
}
