/*
 * Registers a /tenmetalworks command tree on the command registration event and answers each
 * subcommand with styled chat lines. Most subcommands print fixed text or current config toggles
 * through small sendX formatters, and each of these formatters ends in send. The compat subcommand
 * asks the mod list whether each listed mod id is loaded. Only flight status reads live player
 * state: the executing player's four armour slots and a persistent-data boolean, which it reports
 * but never writes. Every handler returns 1 as its command result.
 */
package com.github.obnebex.tenmetalworks.command;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class TenmetalworksCommands {
    /**
     * Key of the boolean read from the player's persistent data. CompoundTag.getBoolean returns
     * false when the key is absent, so a player without the tag shows as inactive.
     */
    private static final String ARMOR_FLIGHT_TAG = "tenmetalworks_has_armor_flight";

    private TenmetalworksCommands() {
    }

    /**
     * Builds six branches, each of the form /tenmetalworks <group> <action>. No requires predicate
     * is attached to any node, so no permission level is checked here.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("tenmetalworks")
                .then(Commands.literal("config")
                    .then(Commands.literal("status").executes(ctx -> showConfigStatus(ctx.getSource()))))
                .then(Commands.literal("compat")
                    .then(Commands.literal("status").executes(ctx -> showCompatStatus(ctx.getSource()))))
                .then(Commands.literal("systems")
                    .then(Commands.literal("status").executes(ctx -> showSystemsStatus(ctx.getSource()))))
                .then(Commands.literal("ep")
                    .then(Commands.literal("values").executes(ctx -> showEpValues(ctx.getSource()))))
                .then(Commands.literal("engravings")
                    .then(Commands.literal("list").executes(ctx -> showEngravingsList(ctx.getSource()))))
                .then(Commands.literal("flight")
                    .then(Commands.literal("status").executes(ctx -> showFlightStatus(ctx.getSource()))))
        );
    }

    /**
     * Reads the five config getters each time the command runs, so the output shows current
     * values. The file path is a fixed string and is not queried from the config system.
     */
    private static int showConfigStatus(CommandSourceStack source) {
        sendHeader(source, "Tensura Metalworks Config");
        sendToggle(source, "Silent Gear EP Bridge", TenmetalworksConfig.enableSilentGearEpBridge());
        sendToggle(source, "Custom Gear EP", TenmetalworksConfig.enableCustomGearEp());
        sendToggle(source, "Auto Engravings", TenmetalworksConfig.enableAutoEngravings());
        sendToggle(source, "Armor Flight", TenmetalworksConfig.enableArmorFlight());
        sendToggle(source, "Debug Logs", TenmetalworksConfig.enableDebugLogs());
        sendInfo(source, "Config File", "config/tenmetalworks-common.toml");
        return 1;
    }

    /**
     * Each line checks one mod id through ModList at call time and prints "loaded" or "missing".
     */
    private static int showCompatStatus(CommandSourceStack source) {
        sendHeader(source, "Tensura Metalworks Compat Status");
        sendLoaded(source, "Tensura Reincarnated", "tensura");
        sendLoaded(source, "Silent Gear", "silentgear");
        sendLoaded(source, "Productive Metalworks", "productivemetalworks");
        sendLoaded(source, "Silent Gear Metalworks", "sgearmetalworks");
        return 1;
    }

    /**
     * Covers four of the five config toggles, leaving out debug logs. Each line pairs the toggle's
     * current state with a fixed description of what the system affects.
     */
    private static int showSystemsStatus(CommandSourceStack source) {
        sendHeader(source, "Tensura Metalworks Systems");
        sendSystem(source, "Silent Gear EP Bridge", TenmetalworksConfig.enableSilentGearEpBridge(), "Supported Silent Gear tools and weapons can receive Tensura EP.");
        sendSystem(source, "Custom Gear EP", TenmetalworksConfig.enableCustomGearEp(), "Tenmetalworks gear can receive Tensura EP.");
        sendSystem(source, "Auto Engravings", TenmetalworksConfig.enableAutoEngravings(), "Tenmetalworks gear and supported Silent Gear pieces can receive automatic Tensura engravings.");
        sendSystem(source, "Armor Flight", TenmetalworksConfig.enableArmorFlight(), "Full Dragotite and Starheart armor sets can grant armor flight.");
        return 1;
    }

    /**
     * Every figure here is a literal display string. None is read from config or item data, so the
     * output only changes when these strings are edited. Blank lines separate the groups.
     */
    private static int showEpValues(CommandSourceStack source) {
        sendHeader(source, "Tensura Metalworks EP Values");
        sendValue(source, "Alienium Tools / Armor", "200,000 → 725,000 | gain 0.03");
        sendValue(source, "Spiritium Tools / Armor", "230,000 → 730,000 | gain 0.03");
        sendValue(source, "Dragotite Tools / Armor", "350,000 → 875,000 | gain 0.03");
        sendValue(source, "Starheart Gear", "1,500,000 → 3,000,000 | gain 0.05");
        sendValue(source, "Caliburn", "1,750,000 → 3,500,000 | gain 0.05");
        sendValue(source, "Excalibur", "1,750,000 → 3,500,000 | gain 0.05");
        sendBlank(source);
        sendHeader(source, "Silent Gear EP Bridge Values");
        sendValue(source, "Bronze", "15,000");
        sendValue(source, "Crimson Iron", "35,000");
        sendValue(source, "Crimson Steel", "65,000");
        sendValue(source, "Blaze Gold", "75,000");
        sendValue(source, "Azure Silver", "90,000");
        sendValue(source, "Azure Electrum", "120,000");
        sendValue(source, "Tyrian Steel", "175,000");
        sendValue(source, "Dimerald", "200,000");
        sendBlank(source);
        sendValue(source, "Silver", "25,000");
        sendValue(source, "Low Magisteel", "60,000");
        sendValue(source, "High Magisteel", "120,000");
        sendValue(source, "Mithril", "150,000");
        sendValue(source, "Pure Magisteel", "200,000");
        sendValue(source, "Orichalcum", "275,000");
        sendValue(source, "Adamantite", "400,000");
        sendValue(source, "Hihiirokane", "650,000");
        sendBlank(source);
        sendValue(source, "Alienium SG Material", "200,000 → 725,000 | gain 0.03");
        sendValue(source, "Spiritium SG Material", "230,000 → 730,000 | gain 0.03");
        sendValue(source, "Dragotite SG Material", "350,000 → 875,000 | gain 0.03");
        sendValue(source, "Starheart SG Material", "1,500,000 → 3,000,000 | gain 0.05");
        return 1;
    }

    /**
     * Like the EP values, this list is fixed text and is not derived from the engravings actually
     * applied to items.
     */
    private static int showEngravingsList(CommandSourceStack source) {
        sendHeader(source, "Tensura Metalworks Auto Engravings");
        sendValue(source, "Alienium Armor", "Elemental Resistance I, Energy Protection I");
        sendValue(source, "Alienium Tools", "Energy Steal I");
        sendValue(source, "Alienium Sword", "Energy Steal I, Barrier Piercing I");
        sendBlank(source);
        sendValue(source, "Spiritium Armor", "Elemental Resistance III, Elemental Boost III, Spiritual Protection V");
        sendValue(source, "Spiritium Helmet", "Spiritium Armor + Breathing Support I");
        sendValue(source, "Spiritium Sword / Axe", "Magic Weapon II");
        sendBlank(source);
        sendValue(source, "Dragotite Armor", "Elemental Resistance IV, Elemental Boost IV, Spiritual Protection IV, Magic Protection IV");
        sendValue(source, "Dragotite Helmet", "Dragotite Armor + Breathing Support I, Vitality II");
        sendValue(source, "Dragotite Tools", "Magic Weapon II, Severance II");
        sendValue(source, "Dragotite Sword", "Magic Weapon II, Severance II, Holy Coat II");
        sendBlank(source);
        sendValue(source, "Starheart Armor", "Magicule Absorption II, Magic Interference I, Sealing I, Lethargy I, Elemental Boost X, Elemental Resistance X, Restoration I, Vitality III, Transcendence I, Severance Protection III, Tsukumogami I, Magic Protection V, Spiritual Protection V");
        sendValue(source, "Starheart Helmet", "Starheart Armor + Breathing Support I");
        sendValue(source, "Starheart Tools", "Slotting III, Severance V");
        sendValue(source, "Starheart Sword", "Slotting III, Severance V, Tsukumogami I");
        sendBlank(source);
        sendValue(source, "Caliburn", "Soul Eater V, Intangibility I, Energy Steal I, Slotting III, Severance V, Tsukumogami I");
        sendValue(source, "Excalibur", "Holy Coat V, Dead End Rainbow I, Barrier Piercing V, Slotting III, Severance V, Tsukumogami I");
        sendBlank(source);
        sendValue(source, "Silent Gear Charybdis Scale Lining", "Magic Interference I");
        return 1;
    }

    /**
     * getPlayerOrException throws CommandSyntaxException when the source is not a player, such as
     * the server console, and Brigadier reports that as a failed command. Eligible requires the
     * config toggle plus either full set. "Active" shows only the stored tag, so it is reported
     * separately from eligibility. For example, with the config on, full Dragotite and survival
     * mode, eligible shows enabled and the reason says the set is valid.
     */
    private static int showFlightStatus(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        boolean configEnabled = TenmetalworksConfig.enableArmorFlight();
        boolean hasDragotiteFull = hasFullDragotiteSet(player);
        boolean hasStarheartFull = hasFullStarheartSet(player);
        boolean appliedTag = player.getPersistentData().getBoolean(ARMOR_FLIGHT_TAG);
        boolean eligible = configEnabled && (hasDragotiteFull || hasStarheartFull);

        sendHeader(source, "Tensura Metalworks Flight Status");
        sendToggle(source, "Armor Flight Config", configEnabled);
        sendToggle(source, "Full Dragotite Set", hasDragotiteFull);
        sendToggle(source, "Full Starheart Set", hasStarheartFull);
        sendToggle(source, "Eligible For Armor Flight", eligible);
        sendToggle(source, "Armor Flight Active", appliedTag);

        // Creative and spectator are checked first, so their message replaces the config or armour
        // reason even when those would also apply.
        if (player.isCreative()) {
            sendInfo(source, "Player Mode", "Creative mode already allows flight.");
        } else if (player.isSpectator()) {
            sendInfo(source, "Player Mode", "Spectator mode already allows flight.");
        } else if (!configEnabled) {
            sendInfo(source, "Reason", "Armor flight is disabled in the config.");
        } else if (!hasDragotiteFull && !hasStarheartFull) {
            sendInfo(source, "Reason", "You need a full Dragotite or Starheart armor set.");
        } else {
            sendInfo(source, "Reason", "You are wearing a valid armor flight set.");
        }

        return 1;
    }

    /**
     * All four slots must hold the exact Dragotite items; && stops at the first slot that does not
     * match.
     */
    private static boolean hasFullDragotiteSet(ServerPlayer player) {
        return isWearing(player, EquipmentSlot.HEAD, TenmetalworksItems.DRAGOTITE_HELMET.get())
            && isWearing(player, EquipmentSlot.CHEST, TenmetalworksItems.DRAGOTITE_CHESTPLATE.get())
            && isWearing(player, EquipmentSlot.LEGS, TenmetalworksItems.DRAGOTITE_LEGGINGS.get())
            && isWearing(player, EquipmentSlot.FEET, TenmetalworksItems.DRAGOTITE_BOOTS.get());
    }

    /**
     * Same slot-by-slot check as the Dragotite set, for the Starheart items.
     */
    private static boolean hasFullStarheartSet(ServerPlayer player) {
        return isWearing(player, EquipmentSlot.HEAD, TenmetalworksItems.STARHEART_HELMET.get())
            && isWearing(player, EquipmentSlot.CHEST, TenmetalworksItems.STARHEART_CHESTPLATE.get())
            && isWearing(player, EquipmentSlot.LEGS, TenmetalworksItems.STARHEART_LEGGINGS.get())
            && isWearing(player, EquipmentSlot.FEET, TenmetalworksItems.STARHEART_BOOTS.get());
    }

    /**
     * ItemStack.is(Item) compares only the item type, so components on the stack do not matter,
     * and an empty slot never matches.
     */
    private static boolean isWearing(ServerPlayer player, EquipmentSlot slot, Item item) {
        return player.getItemBySlot(slot).is(item);
    }

    private static void sendHeader(CommandSourceStack source, String text) {
        send(source, Component.literal(text).withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
    }

    /**
     * An empty literal prints as a spacer line between groups.
     */
    private static void sendBlank(CommandSourceStack source) {
        send(source, Component.literal(""));
    }

    /**
     * Prints "label: enabled" in green or "label: disabled" in red.
     */
    private static void sendToggle(CommandSourceStack source, String label, boolean enabled) {
        send(source, Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
            .append(enabled ? Component.literal("enabled").withStyle(ChatFormatting.GREEN)
                : Component.literal("disabled").withStyle(ChatFormatting.RED)));
    }

    /**
     * Prints "label: loaded" in green or "label: missing" in red, depending on whether the mod id
     * is loaded.
     */
    private static void sendLoaded(CommandSourceStack source, String label, String modId) {
        boolean loaded = ModList.get().isLoaded(modId);
        send(source, Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
            .append(loaded ? Component.literal("loaded").withStyle(ChatFormatting.GREEN)
                : Component.literal("missing").withStyle(ChatFormatting.RED)));
    }

    /**
     * Adds a dark grey " - description" after the active/inactive state.
     */
    private static void sendSystem(CommandSourceStack source, String label, boolean enabled, String description) {
        send(source, Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
            .append(enabled ? Component.literal("active").withStyle(ChatFormatting.GREEN)
                : Component.literal("inactive").withStyle(ChatFormatting.RED))
            .append(Component.literal(" - " + description).withStyle(ChatFormatting.DARK_GRAY)));
    }

    /**
     * Prints the label in grey and the value in white.
     */
    private static void sendValue(CommandSourceStack source, String label, String value) {
        send(source, Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
            .append(Component.literal(value).withStyle(ChatFormatting.WHITE)));
    }

    /**
     * Prints the label in grey and the value in yellow.
     */
    private static void sendInfo(CommandSourceStack source, String label, String value) {
        send(source, Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
            .append(Component.literal(value).withStyle(ChatFormatting.YELLOW)));
    }

    /**
     * sendSuccess with false sends the line only to the command source and does not broadcast it
     * to other operators.
     */
    private static void send(CommandSourceStack source, Component message) {
        source.sendSuccess(() -> message, false);
    }
}
