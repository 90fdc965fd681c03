/*
 * Grants fixed enchantments to this mod's gear while players carry it. On each server-side
 * post-tick, if the config switch is on and the player's tick count is a multiple of 20, every
 * stack in the main inventory, armor and offhand is checked. Stacks from the tenmetalworks
 * namespace are matched by item path against a hard-coded table of enchantment ids and target
 * levels, and any enchantment below its target is raised to it. No state is kept between calls:
 * the stacks themselves record progress, so repeated scans change nothing once the targets are
 * reached.
 */
package com.github.obnebex.tenmetalworks.event;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Holds only static event handlers, and the private constructor prevents instances.
 */
public final class TenmetalworksEngravingEvents {

    private TenmetalworksEngravingEvents() {
    }

    /**
     * Each guard below returns early, so no registry or inventory work happens on client ticks,
     * for non-server players or on ticks that fall between seconds.
     */
    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        // The config is read every tick, so turning it off stops new engravings at once, while
        // enchantments already applied stay on the stacks.
        if (!TenmetalworksConfig.enableAutoEngravings()) {
            return;
        }

        // Client-side ticks are skipped so that stacks are changed only on the server.
        if (event.getEntity().level().isClientSide()) {
            return;
        }

        // The pattern binding gives a ServerPlayer, which is needed for registryAccess; any other
        // player type is ignored.
        if (!(event.getEntity() instanceof final ServerPlayer player)) {
            return;
        }

        // For example, tickCount 40 leaves remainder 0 and runs, while 41 through 59 return here.
        // Each player has their own tickCount, so different players' scans can fall on different
        // ticks.
        if (player.tickCount % 20 != 0) {
            return;
        }

        // Once per second, top up engravings on every stack the player carries.
        applyToInventory(player);
    }

    /**
     * Covers the three inventory lists, so held, carried and worn items all get engravings, but
     * other containers are never scanned.
     */
    private static void applyToInventory(final ServerPlayer player) {
        for (final ItemStack stack : player.getInventory().items) {
            applyEngravings(player, stack);
        }

        for (final ItemStack stack : player.getInventory().armor) {
            applyEngravings(player, stack);
        }

        for (final ItemStack stack : player.getInventory().offhand) {
            applyEngravings(player, stack);
        }
    }

    /**
     * The cheap checks (empty stack, namespace, table lookup) come first, and the enchantment
     * registry is fetched only when the item has entries.
     */
    private static void applyEngravings(
            final ServerPlayer player,
            final ItemStack stack
    ) {
        if (stack.isEmpty()) {
            return;
        }

        final ResourceLocation itemId = getItemId(stack);

        // Guards against a missing registry key before its namespace is read.
        if (itemId == null) {
            return;
        }

        // Only items registered under the tenmetalworks namespace are engraved, so an item from
        // another namespace with a matching path such as "caliburn" is left alone.
        if (!"tenmetalworks".equals(itemId.getNamespace())) {
            return;
        }

        // The lookup uses the path alone, e.g. tenmetalworks:dragotite_sword yields the
        // "dragotite_sword" entries.
        final Map<ResourceLocation, Integer> engravings = getGearEngravings(itemId.getPath());

        // Any path not listed in the switch yields an empty map and stops here.
        if (engravings.isEmpty()) {
            return;
        }

        // Enchantments come from the player's dynamic registry access, and registryOrThrow throws
        // if that registry is absent.
        final Registry<Enchantment> registry =
                player.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        for (final Map.Entry<ResourceLocation, Integer> entry : engravings.entrySet()) {
            // Each table id becomes a registry key. getHolder is empty when no enchantment with
            // that id is loaded, and such entries are skipped without error.
            final Optional<Holder.Reference<Enchantment>> holder =
                    registry.getHolder(
                            ResourceKey.create(
                                    Registries.ENCHANTMENT,
                                    entry.getKey()
                            )
                    );

            // For example, with a target of severance 5 and a stack holding severance 3, 3 < 5 so
            // the stack is enchanted to 5. At 5 or above (say 6) nothing happens, so a higher
            // existing level is never lowered.
            holder.ifPresent(enchantment -> {
                // Get the current level
                final int currentLevel =
                        EnchantmentHelper.getItemEnchantmentLevel(
                                enchantment,
                                stack
                        );

                // Only enchant if the current level is less than the target
                if (currentLevel < entry.getValue()) {
                    // Because of the check above, the once-per-second scan does not rewrite stacks
                    // that already meet their targets.
                    stack.enchant(
                            enchantment,
                            entry.getValue()
                    );
                }
            });
        }
    }

    /**
     * Maps an item path to enchantment ids and target levels. Map.ofEntries throws
     * IllegalArgumentException on duplicate keys, so listing the same engraving twice in one arm
     * would fail on every lookup for that item. Its iteration order is unspecified, so the order
     * in which entries are applied is not fixed.
     */
    private static Map<ResourceLocation, Integer> getGearEngravings(
            final String itemPath
    ) {
        // A new map is built on every call, once for each matching stack on each scan.
        return switch (itemPath) {

            // -----------------------------------------------------------------
            // Alienium tier
            // -----------------------------------------------------------------

            case "alienium_sword" -> Map.ofEntries(
                    engraving("energy_steal", 1),
                    engraving("barrier_piercing", 1)
            );

            // Several paths share one arm, so an item path not named in any arm gets no
            // engravings.
            case "alienium_pickaxe",
                 "alienium_axe",
                 "alienium_shovel",
                 "alienium_hoe" -> Map.ofEntries(
                    engraving("energy_steal", 1)
            );

            case "alienium_helmet",
                 "alienium_chestplate",
                 "alienium_leggings",
                 "alienium_boots" -> Map.ofEntries(
                    engraving("elemental_resistance", 1),
                    engraving("energy_protection", 1)
            );

            // -----------------------------------------------------------------
            // Spiritium tier
            // -----------------------------------------------------------------

            case "spiritium_sword" -> Map.ofEntries(
                    engraving("magic_weapon", 2)
            );

            case "spiritium_axe" -> Map.ofEntries(
                    engraving("magic_weapon", 2)
            );

            // This arm differs from the other spiritium armor arm only by adding breathing_support
            // 1.
            case "spiritium_helmet" -> Map.ofEntries(
                    engraving("elemental_resistance", 3),
                    engraving("elemental_boost", 3),
                    engraving("spiritual_protection", 5),
                    engraving("breathing_support", 1)
            );

            case "spiritium_chestplate",
                 "spiritium_leggings",
                 "spiritium_boots" -> Map.ofEntries(
                    engraving("elemental_resistance", 3),
                    engraving("elemental_boost", 3),
                    engraving("spiritual_protection", 5)
            );

            // -----------------------------------------------------------------
            // Dragotite tier
            // -----------------------------------------------------------------

            case "dragotite_sword" -> Map.ofEntries(
                    engraving("magic_weapon", 2),
                    engraving("severance", 2),
                    engraving("holy_coat", 2)
            );

            case "dragotite_axe",
                 "dragotite_pickaxe",
                 "dragotite_shovel",
                 "dragotite_hoe" -> Map.ofEntries(
                    engraving("magic_weapon", 2),
                    engraving("severance", 2)
            );

            // The helmet adds breathing_support 1 and vitality 2 over the entries of the other
            // dragotite armor pieces.
            case "dragotite_helmet" -> Map.ofEntries(
                    engraving("elemental_resistance", 4),
                    engraving("elemental_boost", 4),
                    engraving("spiritual_protection", 4),
                    engraving("magic_protection", 4),
                    engraving("breathing_support", 1),
                    engraving("vitality", 2)
            );

            case "dragotite_chestplate",
                 "dragotite_leggings",
                 "dragotite_boots" -> Map.ofEntries(
                    engraving("elemental_resistance", 4),
                    engraving("elemental_boost", 4),
                    engraving("spiritual_protection", 4),
                    engraving("magic_protection", 4)
            );

            // -----------------------------------------------------------------
            // Starheart tier
            // -----------------------------------------------------------------

            case "starheart_sword" -> Map.ofEntries(
                    engraving("slotting", 3),
                    engraving("severance", 5),
                    engraving("tsukumogami", 1)
            );

            case "starheart_axe",
                 "starheart_pickaxe",
                 "starheart_hoe" -> Map.ofEntries(
                    engraving("slotting", 3),
                    engraving("severance", 5)
            );

            // This list matches the starheart chestplate, leggings and boots arm, plus
            // breathing_support 1.
            case "starheart_helmet" -> Map.ofEntries(
                    engraving("magicule_absorption", 2),
                    engraving("magic_interference", 1),
                    engraving("sealing", 1),
                    engraving("lethargy", 1),
                    engraving("elemental_boost", 10),
                    engraving("elemental_resistance", 10),
                    engraving("restoration", 1),
                    engraving("vitality", 3),
                    engraving("transcendence", 1),
                    engraving("severance_protection", 3),
                    engraving("tsukumogami", 1),
                    engraving("magic_protection", 5),
                    engraving("spiritual_protection", 5),
                    engraving("breathing_support", 1)
            );

            case "starheart_chestplate",
                 "starheart_leggings",
                 "starheart_boots" -> Map.ofEntries(
                    engraving("magicule_absorption", 2),
                    engraving("magic_interference", 1),
                    engraving("sealing", 1),
                    engraving("lethargy", 1),
                    engraving("elemental_boost", 10),
                    engraving("elemental_resistance", 10),
                    engraving("restoration", 1),
                    engraving("vitality", 3),
                    engraving("transcendence", 1),
                    engraving("severance_protection", 3),
                    engraving("tsukumogami", 1),
                    engraving("magic_protection", 5),
                    engraving("spiritual_protection", 5)
            );

            // -----------------------------------------------------------------
            // Caliburn and Excalibur
            // -----------------------------------------------------------------

            case "caliburn" -> Map.ofEntries(
                    engraving("soul_eater", 5),
                    engraving("intangibility", 1),
                    engraving("energy_steal", 1),
                    engraving("slotting", 3),
                    engraving("severance", 5),
                    engraving("tsukumogami", 1)
            );

            case "excalibur" -> Map.ofEntries(
                    engraving("holy_coat", 5),
                    engraving("dead_end_rainbow", 1),
                    engraving("barrier_piercing", 5),
                    engraving("slotting", 3),
                    engraving("severance", 5),
                    engraving("tsukumogami", 1)
            );

            // Unlisted paths return an empty immutable map, which applyEngravings treats as
            // nothing to do.
            default -> Map.of();
        };
    }

    /**
     * Builds one table entry with the id placed in the "tensura" namespace, e.g.
     * engraving("severance", 5) gives tensura:severance at level 5. fromNamespaceAndPath throws on
     * a path with characters not allowed in resource locations, so a bad literal fails on lookup.
     */
    private static Map.Entry<ResourceLocation, Integer> engraving(
            final String path,
            final int level
    ) {
        return Map.entry(
                ResourceLocation.fromNamespaceAndPath(
                        "tensura",
                        path
                ),
                level
        );
    }

    /**
     * Resolves the item's registry id, which is used for both the namespace check and the table
     * lookup.
     */
    private static ResourceLocation getItemId(final ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }
}
