/*
 * Adds one brewing-stand recipe when the game bus asks for brewing recipes: a full potion brewed
 * with a unicorn horn yields a revival elixir, with all three items taken from the tensura
 * namespace.
 */
package com.github.obnebex.tenmetalworks.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

public final class TenmetalworksBrewingRecipes {
    private TenmetalworksBrewingRecipes() {
    }

    @SubscribeEvent
    public static void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        // If an id is not registered, the lookup returns the registry's default item rather than
        // null.
        Item fullPotion = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("tensura", "full_potion"));
        Item unicornHorn = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("tensura", "unicorn_horn"));
        Item revivalElixir = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("tensura", "revival_elixir"));

        // The arguments are, in order, the bottle input, the reagent added on top, and the result.
        event.getBuilder().addRecipe(
                Ingredient.of(fullPotion),
                Ingredient.of(unicornHorn),
                new ItemStack(revivalElixir)
        );
    }
}
