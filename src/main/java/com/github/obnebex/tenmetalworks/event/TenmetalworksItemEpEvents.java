/*
 * Stamps this mod's gear with Tensura EP data components, using a fixed table of base EP, max EP
 * and EP gain per item path. Stacks are processed when crafted, when a player logs in and, on the
 * server, across the whole inventory once every 20 ticks, and each path is gated by the same
 * config switch. For each stack, EP and EP durability are filled in only when absent, while max EP
 * and gain are reset whenever they drift from the table. After any change the inventory menu
 * broadcasts, so the updated stacks are sent out.
 */
package com.github.obnebex.tenmetalworks.event;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.mojang.logging.LogUtils;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;

public final class TenmetalworksItemEpEvents {

    private static final Logger LOGGER = LogUtils.getLogger();

    private TenmetalworksItemEpEvents() {
    }

    /**
     * Keyed by item path only, while applyTensuraEp does the namespace check. Values are identical
     * within a tier, e.g. every dragotite item gets base 350 000, max 875 000 and gain 0.03, and
     * paths missing here get no EP data.
     */
    private static final Map<String, EpStats> ITEM_EP_VALUES = Map.ofEntries(
            Map.entry("alienium_sword", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_pickaxe", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_axe", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_shovel", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_hoe", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_helmet", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_chestplate", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_leggings", new EpStats(200_000D, 725_000D, 0.03D)),
            Map.entry("alienium_boots", new EpStats(200_000D, 725_000D, 0.03D)),

            Map.entry("spiritium_sword", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_pickaxe", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_axe", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_shovel", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_hoe", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_helmet", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_chestplate", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_leggings", new EpStats(230_000D, 730_000D, 0.03D)),
            Map.entry("spiritium_boots", new EpStats(230_000D, 730_000D, 0.03D)),

            Map.entry("dragotite_sword", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_pickaxe", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_axe", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_shovel", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_hoe", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_helmet", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_chestplate", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_leggings", new EpStats(350_000D, 875_000D, 0.03D)),
            Map.entry("dragotite_boots", new EpStats(350_000D, 875_000D, 0.03D)),

            Map.entry("starheart_sword", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_pickaxe", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_axe", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_hoe", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_helmet", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_chestplate", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_leggings", new EpStats(1_500_000D, 3_000_000D, 0.05D)),
            Map.entry("starheart_boots", new EpStats(1_500_000D, 3_000_000D, 0.05D)),

            Map.entry("caliburn", new EpStats(1_750_000D, 3_500_000D, 0.05D)),
            Map.entry("excalibur", new EpStats(1_750_000D, 3_500_000D, 0.05D))
    );

    @SubscribeEvent
    public static void onItemCrafted(
            final PlayerEvent.ItemCraftedEvent event
    ) {
        // The config is read per event, so disabling it stops new writes but leaves components
        // already set.
        if (!TenmetalworksConfig.enableCustomGearEp()) {
            return;
        }

        final Player player = event.getEntity();

        // The crafted stack is edited in place, and the menu is broadcast only when something
        // actually changed.
        if (applyTensuraEp(event.getCrafting())) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(
            final PlayerEvent.PlayerLoggedInEvent event
    ) {
        if (!TenmetalworksConfig.enableCustomGearEp()) {
            return;
        }

        // A login scan covers items the player already owned, before the first tick scan falls on
        // a multiple of 20.
        scanPlayerInventory(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (!TenmetalworksConfig.enableCustomGearEp()) {
            return;
        }

        final Player player = event.getEntity();

        if (player.level().isClientSide()) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Same one-in-20 throttle as the engraving scan: tickCount 60 runs and 61 does not.
        if (serverPlayer.tickCount % 20 != 0) {
            return;
        }

        scanPlayerInventory(serverPlayer);
    }

    /**
     * The compound |= still calls applyTensuraEp for every stack after changed is true (|| would
     * skip the rest), and the broadcast happens at most once per scan.
     */
    private static void scanPlayerInventory(final Player player) {
        boolean changed = false;

        for (final ItemStack stack : player.getInventory().items) {
            changed |= applyTensuraEp(stack);
        }

        for (final ItemStack stack : player.getInventory().offhand) {
            changed |= applyTensuraEp(stack);
        }

        for (final ItemStack stack : player.getInventory().armor) {
            changed |= applyTensuraEp(stack);
        }

        if (changed) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    private static boolean applyTensuraEp(final ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        final ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (itemId == null) {
            return false;
        }

        if (!"tenmetalworks".equals(itemId.getNamespace())) {
            return false;
        }

        final Optional<EpStats> optionalStats = getEpForItem(itemId);

        if (optionalStats.isEmpty()) {
            return false;
        }

        final EpStats stats = optionalStats.get();

        boolean changed = false;

        // A null result means the component is missing, and EP is set only then, so any EP value
        // the stack already carries is kept.
        final Double currentEp = stack.get(TensuraDataComponents.EP.get());

        if (currentEp == null) {
            stack.set(TensuraDataComponents.EP.get(), stats.baseEp());
            changed = true;
        }

        final Double currentEpDurability = stack.get(TensuraDataComponents.EP_DURABILITY.get());

        if (currentEpDurability == null) {
            // Durability also starts at base EP rather than max EP, e.g. a new starheart sword
            // gets 1 500 000 for both.
            stack.set(TensuraDataComponents.EP_DURABILITY.get(), stats.baseEp());
            changed = true;
        }

        final Double currentMaxEp = stack.get(TensuraDataComponents.MAX_EP.get());

        // Max EP is overwritten whenever it differs, so changing a table value updates existing
        // stacks on the next scan.
        if (currentMaxEp == null || !approximatelyEqual(currentMaxEp, stats.maxEp())) {
            stack.set(TensuraDataComponents.MAX_EP.get(), stats.maxEp());
            changed = true;
        }

        final Double currentEpGain = stack.get(TensuraDataComponents.EP_GAIN.get());

        if (currentEpGain == null || !approximatelyEqual(currentEpGain, stats.epGain())) {
            stack.set(TensuraDataComponents.EP_GAIN.get(), stats.epGain());
            changed = true;
        }

        // The log fires only on a real write, so scans of stacks that are already up to date stay
        // silent.
        if (changed && TenmetalworksConfig.enableDebugLogs()) {
            LOGGER.info(
                    "[Tensura Metalworks] Applied EP data to {} | base={}, max={}, gain={}",
                    itemId,
                    stats.baseEp(),
                    stats.maxEp(),
                    stats.epGain()
            );
        }

        // A true result tells the caller to broadcast the menu.
        return changed;
    }

    private static Optional<EpStats> getEpForItem(
            final ResourceLocation itemId
    ) {
        return Optional.ofNullable(ITEM_EP_VALUES.get(itemId.getPath()));
    }

    /**
     * The absolute tolerance of 0.0001 avoids rewriting on tiny double differences: 0.03 and
     * 0.03000001 count as equal, while 0.03 and 0.05 do not.
     */
    private static boolean approximatelyEqual(
            final double first,
            final double second
    ) {
        return Math.abs(first - second) < 0.0001D;
    }

    /**
     * baseEp seeds both EP and EP durability once, while maxEp and epGain are enforced on every
     * pass.
     */
    private record EpStats(
            double baseEp,
            double maxEp,
            double epGain
    ) {
    }
}
