// Stand-in for NeoForge 21.1's NeoForgeMod: NeoForge's own creative flight attribute.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("neoforge")
public final class NeoForgeMod {
    public NeoForgeMod(IEventBus modEventBus) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, "neoforge");
        // Only registers creative flight; NeoForge's own class registers far more.
        attributes.register("creative_flight", () -> new Attribute("neoforge.creative_flight", 0.0D));
        attributes.register(modEventBus);
    }
}
