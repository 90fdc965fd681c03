// Stand-in for ManasCore's attribute module: the critical attack attributes this mod uses.
package io.github.manasmods.manascore.attribute;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("manascore_attribute")
public final class ManasCoreAttribute {
    public ManasCoreAttribute(IEventBus modEventBus) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, "manascore_attribute");
        attributes.register("critical_attack_chance", () -> new Attribute("manascore.attribute.critical_attack_chance", 0.0D));
        attributes.register("critical_damage_multiplier", () -> new Attribute("manascore.attribute.critical_damage_multiplier", 1.5D));
        attributes.register(modEventBus);
    }
}
