/*
 * Supplies client rendering data for the mod's molten fluid types. When the client extension
 * registration event fires, registerClientExtensions binds each of eight fluid types read from
 * TenmetalworksFluids to its own extension object. Each object comes from textures, which turns
 * two texture names into resource locations in the mod namespace's block folder. It returns them
 * as the still and flowing textures with a plain white tint. Each fluid type is read with get at
 * the moment the event is handled.
 */
package com.github.obnebex.tenmetalworks.client;

import com.github.obnebex.tenmetalworks.Tenmetalworks;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksFluids;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.fluids.FluidType;

public final class TenmetalworksFluidClientExtensions {
    private TenmetalworksFluidClientExtensions() {
    }

    /**
     * Each call pairs one still and flowing texture pair with one fluid type. A fluid type with no
     * call here gets no textures from this class.
     */
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerFluidType(
                textures("molten_magisteel_still", "molten_magisteel_flow"),
                TenmetalworksFluids.MOLTEN_MAGISTEEL_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_insector_remains_still", "molten_insector_remains_flow"),
                TenmetalworksFluids.MOLTEN_INSECTOR_REMAINS_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_biomagisteel_still", "molten_biomagisteel_flow"),
                TenmetalworksFluids.MOLTEN_BIOLOGICAL_MAGISTEEL_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_dragotite_still", "molten_dragotite_flow"),
                TenmetalworksFluids.MOLTEN_DRAGOTITE_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_alienium_still", "molten_alienium_flow"),
                TenmetalworksFluids.MOLTEN_ALIENIUM_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_spiritium_still", "molten_spiritium_flow"),
                TenmetalworksFluids.MOLTEN_SPIRITIUM_TYPE.get()
        );

        event.registerFluidType(
                textures("molten_starheart_still", "molten_starheart_flow"),
                TenmetalworksFluids.MOLTEN_STARHEART_TYPE.get()
        );

        event.registerFluidType(
                textures("elemental_lava_still", "elemental_lava_flow"),
                TenmetalworksFluids.ELEMENTAL_LAVA_TYPE.get()
        );
    }

    /**
     * Example: textures("molten_dragotite_still", "molten_dragotite_flow") yields
     * tenmetalworks:block/molten_dragotite_still and tenmetalworks:block/molten_dragotite_flow.
     * Both are built once, here, and captured by the returned anonymous object, so its getters
     * only hand back the same two locations.
     */
    private static IClientFluidTypeExtensions textures(String stillTextureName, String flowingTextureName) {
        ResourceLocation stillTexture = ResourceLocation.fromNamespaceAndPath(
                Tenmetalworks.MOD_ID,
                "block/" + stillTextureName
        );

        ResourceLocation flowingTexture = ResourceLocation.fromNamespaceAndPath(
                Tenmetalworks.MOD_ID,
                "block/" + flowingTextureName
        );

        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public int getTintColor() {
                // Opaque white in ARGB: full alpha, with every colour channel at its maximum, so
                // the tint leaves the texture colours as they are.
                return 0xFFFFFFFF;
            }
        };
    }
}
