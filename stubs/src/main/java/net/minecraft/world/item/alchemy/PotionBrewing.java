// Stand-in for Minecraft 1.21.1's PotionBrewing (with NeoForge's brewing recipes): what a brewing stand makes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class PotionBrewing {
    private final List<Recipe> recipes;

    private PotionBrewing(List<Recipe> recipes) {
        this.recipes = recipes;
    }

    public boolean hasMix(ItemStack input, ItemStack ingredient) {
        return !mix(ingredient, input).isEmpty();
    }

    /**
     * With no matching recipe this gives EMPTY, where the game's mix returns the input unchanged;
     * hasMix tests for that EMPTY.
     */
    public ItemStack mix(ItemStack ingredient, ItemStack input) {
        for (Recipe recipe : recipes) {
            if (recipe.input().test(input) && recipe.ingredient().test(ingredient)) {
                return recipe.output().copy();
            }
        }
        return ItemStack.EMPTY;
    }

    private record Recipe(Ingredient input, Ingredient ingredient, ItemStack output) {
    }

    public static class Builder {
        private final List<Recipe> recipes = new ArrayList<>();

        public void addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
            recipes.add(new Recipe(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(recipes));
        }
    }
}
