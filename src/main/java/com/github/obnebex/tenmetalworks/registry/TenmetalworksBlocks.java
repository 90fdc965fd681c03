/*
 * Declares the mod's blocks in a deferred blocks register under the tenmetalworks namespace. Six
 * are plain solid storage blocks that differ only in strength and sound. Eight are
 * TenmetalworksMoltenLiquidBlock instances, each bound to a source fluid from TenmetalworksFluids.
 * The molten blocks get shared properties from moltenBlockProperties, and differ only in light
 * level and a float that is passed on to the liquid block class. Every supplier runs when the
 * block registry fills, and the molten ones then call get() on their fluid holder.
 */
package com.github.obnebex.tenmetalworks.registry;

import com.github.obnebex.tenmetalworks.block.TenmetalworksMoltenLiquidBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TenmetalworksBlocks {
    /**
     * Unlike a generic register, this one produces DeferredBlock holders, which the fields below
     * use.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("tenmetalworks");

    /**
     * strength(5, 6) means a hardness of 5 and a blast resistance of 6, the same as an iron block.
     * requiresCorrectToolForDrops makes it drop nothing unless it is broken with the right tool.
     * The right tool is decided outside this class.
     */
    public static final DeferredBlock<Block> BIOLOGICAL_MAGISTEEL_BLOCK =
            BLOCKS.register("biological_magisteel_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(5.0F, 6.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    /**
     * Uses the netherite block sound instead of the metal one, and is slightly easier to break
     * than the metal blocks.
     */
    public static final DeferredBlock<Block> INSECTOR_CARAPACE_BLOCK =
            BLOCKS.register("insector_carapace_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(4.0F, 6.0F)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .requiresCorrectToolForDrops()));

    /**
     * Dragotite, alienium and spiritium blocks share strength 6 and resistance 8, harder than the
     * biological magisteel block.
     */
    public static final DeferredBlock<Block> DRAGOTITE_BLOCK =
            BLOCKS.register("dragotite_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(6.0F, 8.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> ALIENIUM_BLOCK =
            BLOCKS.register("alienium_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(6.0F, 8.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> SPIRITIUM_BLOCK =
            BLOCKS.register("spiritium_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(6.0F, 8.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    /**
     * The hardest and most blast-resistant of the solid blocks.
     */
    public static final DeferredBlock<Block> STARHEART_BLOCK =
            BLOCKS.register("starheart_block", () -> new Block(BlockBehaviour.Properties.of()
                    .strength(8.0F, 12.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    /**
     * Calling get() here requires the fluid to be registered before this supplier runs, or the
     * lookup fails. The light level is 12, and the float 4.0 is read by
     * TenmetalworksMoltenLiquidBlock.
     */
    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_MAGISTEEL_BLOCK =
            BLOCKS.register("molten_magisteel", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_MAGISTEEL_SOURCE.get(),
                    moltenBlockProperties(12),
                    4.0F
            ));

    /**
     * The dimmest molten block (light 8), with the smallest float of the set (3.0).
     */
    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_INSECTOR_REMAINS_BLOCK =
            BLOCKS.register("molten_insector_remains", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_INSECTOR_REMAINS_SOURCE.get(),
                    moltenBlockProperties(8),
                    3.0F
            ));

    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_BIOLOGICAL_MAGISTEEL_BLOCK =
            BLOCKS.register("molten_biological_magisteel", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_BIOLOGICAL_MAGISTEEL_SOURCE.get(),
                    moltenBlockProperties(12),
                    4.0F
            ));

    /**
     * Light 15 is the maximum block light level.
     */
    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_DRAGOTITE_BLOCK =
            BLOCKS.register("molten_dragotite", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_DRAGOTITE_SOURCE.get(),
                    moltenBlockProperties(15),
                    6.0F
            ));

    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_ALIENIUM_BLOCK =
            BLOCKS.register("molten_alienium", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_ALIENIUM_SOURCE.get(),
                    moltenBlockProperties(13),
                    5.0F
            ));

    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_SPIRITIUM_BLOCK =
            BLOCKS.register("molten_spiritium", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_SPIRITIUM_SOURCE.get(),
                    moltenBlockProperties(13),
                    5.0F
            ));

    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> MOLTEN_STARHEART_BLOCK =
            BLOCKS.register("molten_starheart", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.MOLTEN_STARHEART_SOURCE.get(),
                    moltenBlockProperties(15),
                    8.0F
            ));

    /**
     * Given the same light level and float as molten starheart, the highest of the set.
     */
    public static final DeferredBlock<TenmetalworksMoltenLiquidBlock> ELEMENTAL_LAVA_BLOCK =
            BLOCKS.register("elemental_lava", () -> new TenmetalworksMoltenLiquidBlock(
                    TenmetalworksFluids.ELEMENTAL_LAVA_SOURCE.get(),
                    moltenBlockProperties(15),
                    8.0F
            ));

    private TenmetalworksBlocks() {
    }

    /**
     * noCollission lets entities pass through the block, as they do through a liquid. The
     * single-argument strength sets both hardness and blast resistance to 100. The light lambda
     * ignores the block state, so every state of the block gives the same light. replaceable lets
     * other blocks be placed directly into the liquid. The light levels passed in range from 8 to
     * 15, within the game's 0 to 15 limit.
     */
    private static BlockBehaviour.Properties moltenBlockProperties(int lightLevel) {
        return BlockBehaviour.Properties.of()
                .noCollission()
                .strength(100.0F)
                .lightLevel(state -> lightLevel)
                .replaceable();
    }
}
