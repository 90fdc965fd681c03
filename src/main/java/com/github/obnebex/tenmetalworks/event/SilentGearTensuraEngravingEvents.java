/*
 * Gives Silent Gear armor pieces the Tensura "magic_interference" engraving at level 1 when their
 * construction data mentions a listed material. Three server events can trigger it: an item being
 * crafted, a player logging in, and every twentieth player tick. The login and tick events rescan
 * the main inventory, offhand and armor slots. The auto-engravings switch gates all three. Each
 * stack is checked by item id, then serialized to NBT so its "silentgear:construction" component
 * can be searched recursively for the material id. A stack that already has the engraving at level
 * 1 or higher is left alone, so repeated scans change nothing. The menu is resynced only when some
 * stack actually changed.
 */
package com.github.obnebex.tenmetalworks.event;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.mojang.logging.LogUtils;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;

public final class SilentGearTensuraEngravingEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These are material ids matched against every string leaf anywhere inside the construction
     * tag. The set has one entry.
     */
    private static final Set<String> MAGIC_INTERFERENCE_MATERIALS = Set.of(
        "tenmetalworks:charybdis_scale"
    );

    private SilentGearTensuraEngravingEvents() {
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!TenmetalworksConfig.enableAutoEngravings()) {
            return;
        }

        Player player = event.getEntity();

        // The crafting result is checked on its own. The inventory menu is rebroadcast only when
        // the engraving was newly applied.
        if (applySilentGearTensuraEngravings(event.getCrafting(), player.registryAccess())) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!TenmetalworksConfig.enableAutoEngravings()) {
            return;
        }

        // The login scan covers items the player already holds, so they are handled before the
        // first periodic tick scan.
        scanPlayerInventory(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!TenmetalworksConfig.enableAutoEngravings()) {
            return;
        }

        Player player = event.getEntity();

        // Client-side ticks and non-server players are ignored, so the stack changes happen only
        // on the server.
        if (player.level().isClientSide()) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // The scan runs on every twentieth tick of the player's own tick counter. For example,
        // tickCount 40 scans and 41 does not, which at the standard 20 ticks per second is about
        // once a second.
        if (serverPlayer.tickCount % 20 != 0) {
            return;
        }

        scanPlayerInventory(serverPlayer);
    }

    /**
     * Walks all three inventory lists, ORs together whether any stack changed, and then broadcasts
     * at most once.
     */
    private static void scanPlayerInventory(Player player) {
        HolderLookup.Provider registries = player.registryAccess();
        boolean changed = false;

        for (ItemStack stack : player.getInventory().items) {
            // The non-short-circuit |= makes sure every stack is still processed after an earlier
            // one reports a change.
            changed |= applySilentGearTensuraEngravings(stack, registries);
        }

        for (ItemStack stack : player.getInventory().offhand) {
            changed |= applySilentGearTensuraEngravings(stack, registries);
        }

        for (ItemStack stack : player.getInventory().armor) {
            changed |= applySilentGearTensuraEngravings(stack, registries);
        }

        if (changed) {
            player.inventoryMenu.broadcastChanges();
        }
    }

    /**
     * The cheap id checks come before the NBT serialization, so most stacks are rejected without
     * being saved.
     */
    private static boolean applySilentGearTensuraEngravings(ItemStack stack, HolderLookup.Provider registries) {
        if (stack.isEmpty()) {
            return false;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (itemId == null) {
            return false;
        }

        // Only items registered under the "silentgear" namespace qualify.
        if (!"silentgear".equals(itemId.getNamespace())) {
            return false;
        }

        if (!isSilentGearArmor(itemId)) {
            return false;
        }

        // The construction data is read by saving the whole stack to NBT. The "components"
        // compound is keyed by component id.
        Optional<CompoundTag> savedStack = saveStack(stack, registries);

        if (savedStack.isEmpty()) {
            return false;
        }

        CompoundTag root = savedStack.get();

        if (!root.contains("components")) {
            return false;
        }

        CompoundTag components = root.getCompound("components");

        if (!components.contains("silentgear:construction")) {
            return false;
        }

        CompoundTag construction = components.getCompound("silentgear:construction");
        // The search is a depth-first walk of the whole construction tag, so the material can be
        // nested at any depth.
        boolean hasCharybdisScale = containsAnyMaterial(construction, MAGIC_INTERFERENCE_MATERIALS);

        if (!hasCharybdisScale) {
            return false;
        }

        // Level 1 is requested; applyEngraving reports false when the stack already has it at that
        // level or higher.
        boolean changed = applyEngraving(
                stack,
                registries,
                "magic_interference",
                1
        );

        if (changed && TenmetalworksConfig.enableDebugLogs()) {
            LOGGER.info("[Tensura Metalworks] Applied Magic Interference to Silent Gear armor {}", itemId);
        }

        return changed;
    }

    /**
     * Armor is recognized by substring in the item path. Any path containing "helmet",
     * "chestplate", "leggings" or "boots" anywhere counts.
     */
    private static boolean isSilentGearArmor(ResourceLocation itemId) {
        String path = itemId.getPath();

        return path.contains("helmet")
                || path.contains("chestplate")
                || path.contains("leggings")
                || path.contains("boots");
    }

    /**
     * Resolves tensura:<engravingPath> in the enchantment registry and enchants the stack only
     * when the current level is below the requested one. It returns true only when stack.enchant
     * was called.
     */
    private static boolean applyEngraving(
        ItemStack stack,
        HolderLookup.Provider registries,
        String engravingPath,
        int level
    ) {
        Optional<Holder.Reference<Enchantment>> engraving = getEnchantmentHolder(
            registries,
            "tensura",
            engravingPath
        );

        // A missing engraving is logged only in debug mode, because it would otherwise repeat on
        // every scan.
        if (engraving.isEmpty()) {
            if (TenmetalworksConfig.enableDebugLogs()) {
                LOGGER.warn("[Tensura Metalworks] Missing Tensura engraving tensura:{}", engravingPath);
            }

            return false;
        }

        Holder<Enchantment> holder = engraving.get();
        // The current level is 0 when the stack has no such enchantment, so a fresh piece always
        // gets enchanted.
        int currentLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, stack);

        if (currentLevel >= level) {
            return false;
        }

        stack.enchant(holder, level);
        return true;
    }

    /**
     * Returns empty when the enchantment key is not registered. It also returns empty when the
     * registry lookup throws, for example when lookupOrThrow finds no enchantment registry; that
     * failure is logged.
     */
    private static Optional<Holder.Reference<Enchantment>> getEnchantmentHolder(
        HolderLookup.Provider registries,
        String namespace,
        String path
    ) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, id);

        try {
            HolderLookup.RegistryLookup<Enchantment> enchantments =
                registries.lookupOrThrow(Registries.ENCHANTMENT);

            return enchantments.get(key);
        } catch (Exception exception) {
            LOGGER.warn("[Tensura Metalworks] Failed to look up enchantment {}", id, exception);
            return Optional.empty();
        }
    }

    /**
     * Any failure, including the cast to CompoundTag, is caught and logged, and yields empty so
     * the caller simply skips the stack.
     */
    private static Optional<CompoundTag> saveStack(ItemStack stack, HolderLookup.Provider registries) {
        try {
            return Optional.of((CompoundTag) stack.save(registries));
        } catch (Exception exception) {
            LOGGER.warn("[Tensura Metalworks] Failed to save ItemStack while applying Silent Gear Tensura engravings", exception);
            return Optional.empty();
        }
    }

    /**
     * Compounds and lists are descended into; any other tag is compared by its getAsString form
     * against the set. The walk returns true at the first match. For example, a string tag holding
     * "tenmetalworks:charybdis_scale" nested inside a list of parts matches.
     */
    private static boolean containsAnyMaterial(Tag tag, Set<String> allowedMaterials) {
        if (tag instanceof CompoundTag compound) {
            for (String key : compound.getAllKeys()) {
                Tag child = compound.get(key);

                if (child != null && containsAnyMaterial(child, allowedMaterials)) {
                    return true;
                }
            }

            return false;
        }

        if (tag instanceof ListTag list) {
            for (int i = 0; i < list.size(); i++) {
                if (containsAnyMaterial(list.get(i), allowedMaterials)) {
                    return true;
                }
            }

            return false;
        }

        return allowedMaterials.contains(tag.getAsString());
    }
}
