// Stand-in for the Tensura mod: the attribute, items, engravings, EP components and EP tooltip line this mod uses.
package io.github.manasmods.tensura;

import java.util.List;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("tensura")
public final class Tensura {
    private static final List<String> ENGRAVINGS = List.of(
            "barrier_piercing", "breathing_support", "dead_end_rainbow", "elemental_boost", "elemental_resistance",
            "energy_protection", "energy_steal", "holy_coat", "intangibility", "lethargy", "magic_interference",
            "magic_protection", "magic_weapon", "magicule_absorption", "restoration", "sealing", "severance",
            "severance_protection", "slotting", "soul_eater", "spiritual_protection", "transcendence", "tsukumogami",
            "vitality");

    public Tensura(IEventBus modEventBus) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, "tensura");
        attributes.register("presence_concealment", () -> new Attribute("attribute.tensura.presence_concealment", 0.0D));
        attributes.register(modEventBus);

        DeferredRegister.Items items = DeferredRegister.createItems("tensura");
        for (String item : List.of("full_potion", "unicorn_horn", "revival_elixir")) {
            items.register(item, () -> new Item(new Item.Properties()));
        }
        items.register(modEventBus);

        // Engravings are registered in code here, while Minecraft 1.21.1 loads enchantments from
        // datapack JSON rather than registering them this way.
        DeferredRegister<Enchantment> engravings = DeferredRegister.create(Registries.ENCHANTMENT, "tensura");
        for (String engraving : ENGRAVINGS) {
            engravings.register(engraving, () -> new Enchantment(Component.translatable("enchantment.tensura." + engraving)));
        }
        engravings.register(modEventBus);

        TensuraDataComponents.COMPONENTS.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, Tensura::addEpLine);
    }

    private static void addEpLine(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Double ep = stack.get(TensuraDataComponents.EP.get());
        if (ep != null && !event.getToolTip().isEmpty()) {
            double maxEp = stack.getOrDefault(TensuraDataComponents.MAX_EP.get(), ep);
            event.getToolTip().add(1, Component.literal(String.format("EP: %,.0f / %,.0f", ep, maxEp)).withStyle(ChatFormatting.GOLD));
        }
    }
}
