/*
 * Writes Tensura EP data components onto Silent Gear items built from listed materials: EP, EP
 * durability, max EP and EP gain. It uses the same triggers as the engraving events: crafting,
 * login, and every twentieth server tick over the main, offhand and armor slots. The Silent Gear
 * EP bridge switch gates all of them. A stack passes a namespace check and a path exclusion check,
 * then is serialized to NBT. Every listed material found in its construction component is
 * collected, and the one with the highest max EP wins. The components are written only when the
 * stack's current max EP is below that winner's max, so repeated scans stop once an item is set.
 * EpSettings carries the base, max and gain values.
 */
package com.github.obnebex.tenmetalworks.event;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.mojang.logging.LogUtils;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;

public final class SilentGearTensuraEpEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Material ids map to EP settings. A fixed entry has base equal to max and zero gain. A
     * progression entry has a higher max and a positive gain; for example, starheart starts at
     * 1,500,000 with a max of 3,000,000 and a gain of 0.05.
     */
    private static final Map<String, EpSettings> MATERIAL_EP_SETTINGS = Map.ofEntries(
        // Silent Gear materials: flat EP
        Map.entry("silentgear:bronze", EpSettings.fixed(15_000.0D)),

        Map.entry("silentgear:crimson_iron", EpSettings.fixed(35_000.0D)),
        Map.entry("silentgear:crimson_steel", EpSettings.fixed(65_000.0D)),
        Map.entry("silentgear:blaze_gold", EpSettings.fixed(75_000.0D)),

        Map.entry("silentgear:azure_silver", EpSettings.fixed(90_000.0D)),
        Map.entry("silentgear:azure_electrum", EpSettings.fixed(120_000.0D)),
        Map.entry("silentgear:tyrian_steel", EpSettings.fixed(175_000.0D)),
        Map.entry("silentgear:dimerald", EpSettings.fixed(200_000.0D)),

        Map.entry("tenmetalworks:silver", EpSettings.fixed(25_000.0D)),

        // Tenmetalworks materials: flat EP
        Map.entry("tenmetalworks:low_magisteel", EpSettings.fixed(60_000.0D)),
        Map.entry("tenmetalworks:high_magisteel", EpSettings.fixed(120_000.0D)),
        Map.entry("tenmetalworks:mithril", EpSettings.fixed(150_000.0D)),
        Map.entry("tenmetalworks:pure_magisteel", EpSettings.fixed(200_000.0D)),
        Map.entry("tenmetalworks:orichalcum", EpSettings.fixed(275_000.0D)),
        Map.entry("tenmetalworks:adamantite", EpSettings.fixed(400_000.0D)),
        Map.entry("tenmetalworks:hihiirokane", EpSettings.fixed(650_000.0D)),

        // Tenmetalworks materials: base EP, max EP and EP gain
        Map.entry("tenmetalworks:alienium", new EpSettings(200_000.0D, 725_000.0D, 0.03D)),
        Map.entry("tenmetalworks:spiritium", new EpSettings(230_000.0D, 730_000.0D, 0.03D)),
        Map.entry("tenmetalworks:dragotite", new EpSettings(350_000.0D, 875_000.0D, 0.03D)),

        Map.entry("tenmetalworks:starheart", new EpSettings(1_500_000.0D, 3_000_000.0D, 0.05D))
    );

    /**
     * This is the lookup order used in getEpSettingsFromSilentGearConstruction. Set.copyOf gives
     * no fixed iteration order, but the winner depends only on max EP. Entries that tie on max EP,
     * such as azure_electrum and high_magisteel at 120,000, carry identical settings anyway.
     */
    private static final Set<String> ALLOWED_SILENT_GEAR_MATERIALS = Set.copyOf(MATERIAL_EP_SETTINGS.keySet());

    private SilentGearTensuraEpEvents() {
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!TenmetalworksConfig.enableSilentGearEpBridge()) {
            return;
        }

        Player player = event.getEntity();

        // The rebroadcast happens only when EP components were newly written to the crafted stack.
        if (applyTensuraEp(event.getCrafting(), player.registryAccess())) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!TenmetalworksConfig.enableSilentGearEpBridge()) {
            return;
        }

        scanPlayerInventory(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!TenmetalworksConfig.enableSilentGearEpBridge()) {
            return;
        }

        Player player = event.getEntity();

        if (player.level().isClientSide()) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // The scan runs on every twentieth tick of the player's own counter, about once per second
        // at 20 ticks per second.
        if (serverPlayer.tickCount % 20 != 0) {
            return;
        }

        scanPlayerInventory(serverPlayer);
    }

    /**
     * Combines the change flags from all three inventory lists and resyncs the menu at most once.
     */
    private static void scanPlayerInventory(Player player) {
        HolderLookup.Provider registries = player.registryAccess();
        boolean changed = false;

        for (ItemStack stack : player.getInventory().items) {
            // The non-short-circuit |= keeps processing later stacks after an earlier one changed.
            changed |= applyTensuraEp(stack, registries);
        }

        for (ItemStack stack : player.getInventory().offhand) {
            changed |= applyTensuraEp(stack, registries);
        }

        for (ItemStack stack : player.getInventory().armor) {
            changed |= applyTensuraEp(stack, registries);
        }

        if (changed) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    /**
     * Returns true only when the four EP components were written. Every early return leaves the
     * stack untouched.
     */
    private static boolean applyTensuraEp(ItemStack stack, HolderLookup.Provider registries) {
        if (stack.isEmpty()) {
            return false;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (itemId == null) {
            return false;
        }

        if (!"silentgear".equals(itemId.getNamespace())) {
            return false;
        }

        // Armor, arrows and accessories never get EP here, even when they are built from a listed
        // material.
        if (isExcludedSilentGearItem(itemId)) {
            return false;
        }

        Optional<CompoundTag> savedStack = saveStack(stack, registries);

        if (savedStack.isEmpty()) {
            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.info("[Tensura Metalworks] Could not save stack for {}", itemId);
            }

            return false;
        }

        CompoundTag root = savedStack.get();

        if (!root.contains("components")) {
            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.info("[Tensura Metalworks] {} has no components", itemId);
            }

            return false;
        }

        CompoundTag components = root.getCompound("components");
        Optional<EpSettings> epSettings = getEpSettingsFromSilentGearConstruction(itemId, components);

        if (epSettings.isEmpty()) {
            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.info("[Tensura Metalworks] {} has no allowed Silent Gear material", itemId);
            }

            return false;
        }

        EpSettings settings = epSettings.get();

        // Settings with a max EP of zero or less are skipped entirely.
        if (settings.maxEp() <= 0.0D) {
            return false;
        }

        // A stack with no MAX_EP component reads as 0.0, so any listed material with a positive
        // max gets applied.
        Double currentMaxEp = stack.getOrDefault(TensuraDataComponents.MAX_EP.get(), 0.0D);

        // Stacks whose max EP already meets or exceeds the chosen max are skipped. For example, a
        // dragotite tool at 875,000 is left alone, while one holding 700,000 is rewritten and its
        // EP reset to base.
        if (currentMaxEp != null && currentMaxEp >= settings.maxEp()) {
            return false;
        }

        // Current EP and EP durability both start at the base value, while MAX_EP sets the
        // ceiling. For fixed materials all three are equal.
        stack.set(TensuraDataComponents.EP.get(), settings.baseEp());
        stack.set(TensuraDataComponents.EP_DURABILITY.get(), settings.baseEp());
        stack.set(TensuraDataComponents.MAX_EP.get(), settings.maxEp());
        stack.set(TensuraDataComponents.EP_GAIN.get(), settings.epGain());

        if (TenmetalworksConfig.enableDebugLogs()) {
            LOGGER.info(
                "[Tensura Metalworks] Applied Tensura EP base={}, max={}, gain={} to {}",
                settings.baseEp(),
                settings.maxEp(),
                settings.epGain(),
                itemId
            );
        }

        return true;
    }

    /**
     * Matching is by substring, so any path containing one of these words anywhere is excluded.
     */
    private static boolean isExcludedSilentGearItem(ResourceLocation itemId) {
        String path = itemId.getPath();

        if (path.contains("arrow")) {
            return true;
        }

        if (path.contains("helmet")
            || path.contains("chestplate")
            || path.contains("leggings")
            || path.contains("boots")
            || path.contains("elytra")) {
            return true;
        }

        return path.contains("ring")
            || path.contains("bracelet")
            || path.contains("necklace")
            || path.contains("curio");
    }

    private static Optional<CompoundTag> saveStack(ItemStack stack, HolderLookup.Provider registries) {
        try {
            return Optional.of((CompoundTag) stack.save(registries));
        } catch (Exception exception) {
            LOGGER.warn("[Tensura Metalworks] Failed to save ItemStack while applying Tensura EP", exception);
            return Optional.empty();
        }
    }

    /**
     * Picks the listed material with the highest max EP present in the construction. For example,
     * a tool containing both crimson_steel (65,000) and mithril (150,000) gets mithril's fixed
     * 150,000. A tool with dragotite (875,000 max) and starheart (3,000,000 max) gets starheart's
     * settings.
     */
    private static Optional<EpSettings> getEpSettingsFromSilentGearConstruction(
        ResourceLocation itemId,
        CompoundTag components
    ) {
        if (!components.contains("silentgear:construction")) {
            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.info("[Tensura Metalworks] {} has no silentgear:construction component", itemId);
            }

            return Optional.empty();
        }

        CompoundTag construction = components.getCompound("silentgear:construction");
        EpSettings bestSettings = null;

        // Check every allowed material inside the construction component
        // and keep the one with the highest max EP.
        for (String materialId : ALLOWED_SILENT_GEAR_MATERIALS) {
            // Each material gets its own full walk of the construction tag, so a stack is walked
            // once per listed material, 20 times in all. Each walk stops early on a match.
            if (!containsMaterial(construction, materialId)) {
                continue;
            }

            EpSettings candidate = MATERIAL_EP_SETTINGS.get(materialId);

            if (candidate == null) {
                continue;
            }

            // The comparison is strictly greater, so on a tie the first material found is kept.
            // Tied entries in the table have identical settings, so the result is the same either
            // way.
            if (bestSettings == null || candidate.maxEp() > bestSettings.maxEp()) {
                bestSettings = candidate;
            }

            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.info(
                    "[Tensura Metalworks] Found Silent Gear EP material {} on {}",
                    materialId,
                    itemId
                );
            }
        }

        return Optional.ofNullable(bestSettings);
    }

    /**
     * Does a depth-first search through compounds and lists for a leaf whose getAsString equals
     * materialId exactly, returning at the first hit.
     */
    private static boolean containsMaterial(Tag tag, String materialId) {
        if (tag instanceof CompoundTag compound) {
            for (String key : compound.getAllKeys()) {
                Tag child = compound.get(key);

                if (child != null && containsMaterial(child, materialId)) {
                    return true;
                }
            }

            return false;
        }

        if (tag instanceof ListTag list) {
            for (int i = 0; i < list.size(); i++) {
                if (containsMaterial(list.get(i), materialId)) {
                    return true;
                }
            }

            return false;
        }

        return materialId.equals(tag.getAsString());
    }

    /**
     * baseEp is the starting EP and durability, maxEp is both the ceiling and the skip threshold,
     * and epGain is written as given.
     */
    private record EpSettings(double baseEp, double maxEp, double epGain) {
        /**
         * Builds settings for a material with no progression: base and max are both set to ep, and
         * gain is 0.
         */
        private static EpSettings fixed(double ep) {
            return new EpSettings(ep, ep, 0.0D);
        }
    }
}
