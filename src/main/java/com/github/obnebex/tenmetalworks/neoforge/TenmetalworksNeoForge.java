/*
 * Entry point that the mod loader constructs, passing in the mod event bus and this mod's
 * container. Construction runs in a fixed sequence: shared init, then the common config, then the
 * deferred registers attached to the mod bus. After that it adds client-only listeners when
 * running on the physical client, and registers the static handler classes on the game bus. It
 * ends by logging which related mods are present. The registers and listeners must be attached
 * here, during construction, because the registry and setup events they wait for fire after this
 * constructor returns.
 */
package com.github.obnebex.tenmetalworks.neoforge;

import com.github.obnebex.tenmetalworks.Tenmetalworks;
import com.github.obnebex.tenmetalworks.client.TenmetalworksFluidClientExtensions;
import com.github.obnebex.tenmetalworks.client.TenmetalworksKeyMappings;
import com.github.obnebex.tenmetalworks.client.TenmetalworksTooltipEvents;
import com.github.obnebex.tenmetalworks.command.TenmetalworksCommands;
import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.github.obnebex.tenmetalworks.event.SilentGearTensuraEngravingEvents;
import com.github.obnebex.tenmetalworks.event.SilentGearTensuraEpEvents;
import com.github.obnebex.tenmetalworks.event.TenmetalworksEngravingEvents;
import com.github.obnebex.tenmetalworks.event.TenmetalworksFlightEvents;
import com.github.obnebex.tenmetalworks.event.TenmetalworksItemEpEvents;
import com.github.obnebex.tenmetalworks.recipe.TenmetalworksBrewingRecipes;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksArmorMaterials;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksBlocks;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksCreativeTabs;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksFluids;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod("tenmetalworks")
public final class TenmetalworksNeoForge {
    /**
     * Used only by logCompatStatus.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    public TenmetalworksNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        Tenmetalworks.init();

        // Values come from TenmetalworksConfig.SPEC and are stored in tenmetalworks-common.toml.
        modContainer.registerConfig(ModConfig.Type.COMMON, TenmetalworksConfig.SPEC, "tenmetalworks-common.toml");

        // A register that is never attached to the mod bus never gets its entries registered. The
        // block suppliers call get() on fluid holders, so FLUIDS must be attached along with
        // BLOCKS.
        TenmetalworksFluids.FLUID_TYPES.register(modEventBus);
        TenmetalworksFluids.FLUIDS.register(modEventBus);
        TenmetalworksArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        TenmetalworksBlocks.BLOCKS.register(modEventBus);
        TenmetalworksItems.ITEMS.register(modEventBus);
        TenmetalworksCreativeTabs.CREATIVE_TABS.register(modEventBus);

        // Keeps rendering, key-binding and tooltip handlers from being referenced on a dedicated
        // server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Client extensions and key mappings are mod-bus events, while tooltips are on the
            // game bus below.
            modEventBus.addListener(TenmetalworksFluidClientExtensions::registerClientExtensions);
            modEventBus.addListener(TenmetalworksKeyMappings::registerKeyMappings);
            NeoForge.EVENT_BUS.register(TenmetalworksTooltipEvents.class);
        }

        // Passing a Class subscribes its static @SubscribeEvent methods. These handlers run on
        // both client and server.
        NeoForge.EVENT_BUS.register(TenmetalworksItemEpEvents.class);
        NeoForge.EVENT_BUS.register(SilentGearTensuraEpEvents.class);
        NeoForge.EVENT_BUS.register(TenmetalworksFlightEvents.class);
        NeoForge.EVENT_BUS.register(TenmetalworksEngravingEvents.class);
        NeoForge.EVENT_BUS.register(SilentGearTensuraEngravingEvents.class);
        // The brewing recipe event is fired on the game bus, not the mod bus, so the class is
        // registered here.
        NeoForge.EVENT_BUS.register(TenmetalworksBrewingRecipes.class);
        NeoForge.EVENT_BUS.register(TenmetalworksCommands.class);

        // Runs last, so the log lines appear only after every register and listener above is
        // attached.
        logCompatStatus();
    }

    /**
     * Only logs: the isLoaded results are not used to decide anything here, and all registration
     * above happens regardless.
     */
    private void logCompatStatus() {
        LOGGER.info("Tensura Metalworks loaded.");
        LOGGER.info("Silent Gear loaded: {}", ModList.get().isLoaded("silentgear"));
        LOGGER.info("Productive Metalworks loaded: {}", ModList.get().isLoaded("productivemetalworks"));
        LOGGER.info("Silent Gear Metalworks loaded: {}", ModList.get().isLoaded("sgearmetalworks"));
        LOGGER.info("Tensura loaded: {}", ModList.get().isLoaded("tensura"));
    }
}
