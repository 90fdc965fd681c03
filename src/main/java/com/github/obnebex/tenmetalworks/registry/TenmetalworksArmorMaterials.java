/*
 * Declares four armor materials in a deferred register under the tenmetalworks namespace. Each
 * holder's supplier calls create with four per-piece defense values, an enchantment value, a
 * repair ingredient supplier, toughness and knockback resistance. The suppliers run only when the
 * register is attached and the registry fills. The repair ingredients sit behind a further
 * supplier, so the ingot items are looked up only when an ingredient is first requested.
 */
package com.github.obnebex.tenmetalworks.registry;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TenmetalworksArmorMaterials {
    /**
     * Attached to the mod bus by the entry point; until then these holders have no value.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "tenmetalworks");

    /**
     * The integers are, in order, helmet, chestplate, leggings and boots defense, then the
     * enchantment value.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ALIENIUM =
            ARMOR_MATERIALS.register("alienium", () -> create(
                    "alienium",
                    10,
                    14,
                    14,
                    11,
                    18,
                    () -> Ingredient.of(TenmetalworksItems.ALIENIUM_INGOT.get()),
                    7.0F,
                    0.9F
            ));

    /**
     * Alienium's stats with equal chest and legs defense, higher enchantability (22), and lower
     * toughness and knockback resistance.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SPIRITIUM =
            ARMOR_MATERIALS.register("spiritium", () -> create(
                    "spiritium",
                    12,
                    13,
                    13,
                    12,
                    22,
                    () -> Ingredient.of(TenmetalworksItems.SPIRITIUM_INGOT.get()),
                    6.0F,
                    0.85F
            ));

    /**
     * Matches spiritium's helmet and boots defense but has more chest and legs defense, the
     * highest toughness after starheart, and the lowest enchantability.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> DRAGOTITE =
            ARMOR_MATERIALS.register("dragotite", () -> create(
                    "dragotite",
                    12,
                    15,
                    15,
                    12,
                    16,
                    () -> Ingredient.of(TenmetalworksItems.DRAGOTITE_INGOT.get()),
                    9.0F,
                    0.9F
            ));

    /**
     * The highest value of the four in every stat, with a knockback resistance of 1.0.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> STARHEART =
            ARMOR_MATERIALS.register("starheart", () -> create(
                    "starheart",
                    17,
                    25,
                    20,
                    15,
                    30,
                    () -> Ingredient.of(TenmetalworksItems.STARHEART_INGOT.get()),
                    15.0F,
                    1.0F
            ));

    private TenmetalworksArmorMaterials() {
    }

    /**
     * The enchantment value sets how well this material takes enchantments in an enchanting table,
     * and the toughness reduces damage from strong hits.
     */
    private static ArmorMaterial create(
            String name,
            int helmetDefense,
            int chestplateDefense,
            int leggingsDefense,
            int bootsDefense,
            int enchantmentValue,
            Supplier<Ingredient> repairIngredient,
            float toughness,
            float knockbackResistance
    ) {
        // Map.of builds an unmodifiable map and rejects null keys or values. Only the four
        // wearable piece types get an entry.
        Map<ArmorItem.Type, Integer> defense = Map.of(
                ArmorItem.Type.HELMET, helmetDefense,
                ArmorItem.Type.CHESTPLATE, chestplateDefense,
                ArmorItem.Type.LEGGINGS, leggingsDefense,
                ArmorItem.Type.BOOTS, bootsDefense
        );

        // Every material shares the netherite equip sound. The single layer uses the id
        // tenmetalworks:<name>, so the worn texture is looked up as
        // textures/models/armor/<name>_layer_1.png, with _layer_2 for the leggings.
        return new ArmorMaterial(
                defense,
                enchantmentValue,
                SoundEvents.ARMOR_EQUIP_NETHERITE,
                repairIngredient,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("tenmetalworks", name))),
                toughness,
                knockbackResistance
        );
    }
}
