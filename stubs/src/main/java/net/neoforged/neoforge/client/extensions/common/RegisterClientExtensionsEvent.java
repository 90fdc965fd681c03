// Stand-in for NeoForge 21.1's RegisterClientExtensionsEvent: collects the client extensions of fluid types.
package net.neoforged.neoforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new IdentityHashMap<>();

    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        for (FluidType fluidType : fluidTypes) {
            if (FLUID_TYPES.putIfAbsent(fluidType, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for " + fluidType.getDescriptionId());
            }
        }
    }
}
