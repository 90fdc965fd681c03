/*
 * Builds the mod's four tool tiers as constants, each a CustomTier record holding durability,
 * mining speed, attack bonus, the tag of blocks it cannot drop, enchantability and a
 * repair-material supplier. Tools built on these tiers read those values through the Tier
 * interface methods.
 */
package com.github.obnebex.tenmetalworks.registry;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public final class TenmetalworksTiers
{
    private TenmetalworksTiers() {
    }

    /**
     * A record, so each interface getter simply returns the matching component; the numbers are
     * not checked.
     */
    private record CustomTier(int uses, float speed, float attackDamageBonus,
             TagKey<Block> incorrectBlocksForDrops, int enchantmentValue,
             Supplier<Ingredient> repairIngredient) implements Tier
    {
        @Override public int getUses() { return uses; }
        @Override public float getSpeed() { return speed; }
        @Override public float getAttackDamageBonus() { return attackDamageBonus; }
        @Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrectBlocksForDrops; }
        @Override public int getEnchantmentValue() { return enchantmentValue; }
        /**
         * The ingot is looked up only when this method runs, not when the constant is built, and
         * each call makes a new Ingredient.
         */
        @Override public Ingredient getRepairIngredient() { return repairIngredient.get(); }
    }
    //tier -> alienium, spiritium, dragotite, star heart;
    //Durability -> 2200,2400,3200,5000;
    //Mining Speed -> 9,9.5,11,13;
    //Attack Damage Bonus -> 0,0,0,0;
    //Enchantment Value -> 18,22,16,30
    public static final Tier ALIENIUM = new CustomTier(2200,9F,0F,BlockTags.INCORRECT_FOR_DIAMOND_TOOL,18,()-> Ingredient.of(TenmetalworksItems.ALIENIUM_INGOT.get()));


    public static final Tier SPIRITIUM = new CustomTier(2400,9.5F,0F,BlockTags.INCORRECT_FOR_DIAMOND_TOOL,22,()-> Ingredient.of(TenmetalworksItems.SPIRITIUM_INGOT.get()));


    /**
     * Dragotite and Star Heart use the mod's own incorrect-blocks tag, while Alienium and
     * Spiritium use the vanilla diamond one.
     */
    public static final Tier DRAGOTITE = new CustomTier(3200,11F,0F,TenmetalworksTags.Blocks.INCORRECT_FOR_DRAGOTITE_TOOL,16,()-> Ingredient.of(TenmetalworksItems.DRAGOTITE_INGOT.get()));


    public static final Tier STARHEART = new CustomTier(5000,13F,0F,TenmetalworksTags.Blocks.INCORRECT_FOR_DRAGOTITE_TOOL,30,()-> Ingredient.of(TenmetalworksItems.STARHEART_INGOT.get()));
}
