/*
 * Defines the mod's block tag keys, each built in the tenmetalworks namespace so that tier
 * definitions can refer to a block tag by key.
 */
package com.github.obnebex.tenmetalworks.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class TenmetalworksTags
{
    private TenmetalworksTags() {
    }

    public static final class Blocks
    {
        private static TagKey<Block> create(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("tenmetalworks", name));
        }

        private Blocks() {
        }
        /**
         * A tier that returns this key from getIncorrectBlocksForDrops gives no drops from blocks
         * listed in the tag.
         */
        public static final TagKey<Block> INCORRECT_FOR_DRAGOTITE_TOOL = create("incorrect_for_dragotite_tool");

    }
}
