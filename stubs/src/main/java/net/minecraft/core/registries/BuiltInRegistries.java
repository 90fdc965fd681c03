// Stand-in for Minecraft 1.21.1's BuiltInRegistries; enchantments, data-driven in the game, live here too.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<Attribute> ATTRIBUTE = registerSimple(Registries.ATTRIBUTE);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = registerSimple(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Enchantment> ENCHANTMENT = registerSimple(Registries.ENCHANTMENT);
    public static final Registry<Fluid> FLUID = registerSimple(Registries.FLUID);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = registerSimple(Registries.ARMOR_MATERIAL);
    public static final Registry<Block> BLOCK = registerSimple(Registries.BLOCK);
    public static final Registry<Item> ITEM = registerSimple(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerSimple(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {
    }

    public static <T> Registry<T> registerSimple(ResourceKey<Registry<T>> key) {
        return Registry.register(REGISTRY, key.location(), new MappedRegistry<>(key));
    }
}
