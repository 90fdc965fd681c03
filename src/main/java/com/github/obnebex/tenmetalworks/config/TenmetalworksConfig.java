/*
 * Declares the mod's common config spec, built once in a static initializer, with five boolean
 * switches under a "systems" section. Each switch gets a static accessor that reads its current
 * value. The event handlers check these accessors before doing any work.
 */
package com.github.obnebex.tenmetalworks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TenmetalworksConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_SILENT_GEAR_EP_BRIDGE;
    public static final ModConfigSpec.BooleanValue ENABLE_CUSTOM_GEAR_EP;
    public static final ModConfigSpec.BooleanValue ENABLE_AUTO_ENGRAVINGS;
    public static final ModConfigSpec.BooleanValue ENABLE_ARMOR_FLIGHT;

    public static final ModConfigSpec.BooleanValue ENABLE_DEBUG_LOGS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Every key below is nested under the "systems" section until pop() closes it, so the
        // stored paths are, for example, systems.enableDebugLogs.
        builder.push("systems");

        ENABLE_SILENT_GEAR_EP_BRIDGE = builder
            .comment("If true, Silent Gear tools and weapons made from supported materials receive Tensura EP.")
            .define("enableSilentGearEpBridge", true);

        ENABLE_CUSTOM_GEAR_EP = builder
            .comment("If true, Tenmetalworks gear receives Tensura EP.")
            .define("enableCustomGearEp", true);

        ENABLE_AUTO_ENGRAVINGS = builder
            .comment("If true, Tenmetalworks gear and supported Silent Gear parts receive automatic Tensura engravings.")
            .define("enableAutoEngravings", true);

        ENABLE_ARMOR_FLIGHT = builder
                .comment("If true, full Dragotite and Starheart armor sets grant creative-style flight.")
                .define("enableArmorFlight", true);

        // This is the only switch that defaults to false; the other four default to true.
        ENABLE_DEBUG_LOGS = builder
            .comment("If true, Tenmetalworks systems can print extra debug logs.")
            .define("enableDebugLogs", false);

        builder.pop();

        // SPEC must be registered with the mod container for the values to be loaded; the
        // accessors below read through it.
        SPEC = builder.build();
    }

    /**
     * Each accessor returns the live config value on every call, so the handlers pick up changes
     * without caching them.
     */
    public static boolean enableSilentGearEpBridge() {
        return ENABLE_SILENT_GEAR_EP_BRIDGE.get();
    }

    public static boolean enableCustomGearEp() {
        return ENABLE_CUSTOM_GEAR_EP.get();
    }

    public static boolean enableAutoEngravings() {
        return ENABLE_AUTO_ENGRAVINGS.get();
    }

    public static boolean enableArmorFlight() {
        return ENABLE_ARMOR_FLIGHT.get();
    }

    public static boolean enableDebugLogs() {
        return ENABLE_DEBUG_LOGS.get();
    }

    /**
     * Private constructor: the class holds only static state and is never instantiated.
     */
    private TenmetalworksConfig() {
    }
}
