/*
 * Registers one creative-mode tab in the "tenmetalworks" namespace through a NeoForge
 * DeferredRegister. The tab takes its title from a translation key and builds its icon on demand
 * from the evolution stone item. Its contents come from a callback that adds items in a fixed
 * sequence. The tab is not created until CREATIVE_TABS is registered with the mod event bus and
 * the creative-tab registry is filled; after that, TENMETALWORKS_TAB resolves to the built tab.
 * Every item it lists is read from TenmetalworksItems holders, so those items must already be
 * registered when the tab contents are built.
 */
package com.github.obnebex.tenmetalworks.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TenmetalworksCreativeTabs {
    /**
     * Deferred register for the vanilla creative-mode-tab registry. The tab below is only queued
     * on it, so this register must be hooked to the event bus or the tab never exists.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister
            .create(Registries.CREATIVE_MODE_TAB, "tenmetalworks");

    /**
     * Holder for the tab with ID tenmetalworks:tenmetalworks_tab. The builder lambda runs when the
     * registry is filled, not at class load. The icon and displayItems lambdas run later still, so
     * every item .get() here waits until the items exist.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TENMETALWORKS_TAB = CREATIVE_TABS
            .register("tenmetalworks_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.tenmetalworks"))
                    .icon(() -> new ItemStack(TenmetalworksItems.EVOLUTION_STONE.get()))
                    .displayItems((parameters, output) -> {
                        // Each accept adds the item to the tab, and the tab shows items in call
                        // order, so this sequence is the on-screen order. It runs from materials
                        // to buckets, then parts, then each metal's tools and armour, with
                        // standalone items last. Accepting the same item twice makes the vanilla
                        // display builder throw, so each item may appear only once.
                        output.accept(TenmetalworksItems.EVOLUTION_STONE.get());
                        output.accept(TenmetalworksItems.DRAGON_CORE.get());
                        output.accept(TenmetalworksItems.ELEMENTAL_CORE.get());
                        output.accept(TenmetalworksItems.SPATIAL_DUST.get());
                        output.accept(TenmetalworksItems.DRACO_DUST.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_INGOT.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_BLOCK_ITEM.get());
                        output.accept(TenmetalworksItems.INSECTOR_CARAPACE_BLOCK_ITEM.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_INGOT.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_BLOCK_ITEM.get());
                        output.accept(TenmetalworksItems.ALIENIUM_INGOT.get());
                        output.accept(TenmetalworksItems.ALIENIUM_BLOCK_ITEM.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_INGOT.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_BLOCK_ITEM.get());
                        output.accept(TenmetalworksItems.STARHEART_INGOT.get());
                        output.accept(TenmetalworksItems.STARHEART_BLOCK_ITEM.get());
                        // These five buckets are the same holders that TenmetalworksFluids passes
                        // to their fluids' properties, so those fluids and these items are tied
                        // together.
                        output.accept(TenmetalworksItems.MOLTEN_MAGISTEEL_BUCKET.get());
                        output.accept(TenmetalworksItems.MOLTEN_DRAGOTITE_BUCKET.get());
                        output.accept(TenmetalworksItems.MOLTEN_ALIENIUM_BUCKET.get());
                        output.accept(TenmetalworksItems.MOLTEN_SPIRITIUM_BUCKET.get());
                        output.accept(TenmetalworksItems.ELEMENTAL_LAVA_BUCKET.get());
                        // Part items follow the tool-then-armour order the metal sets below also
                        // use: sword, pickaxe, axe, shovel, hoe, then helmet, chestplate,
                        // leggings, boots.
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_SWORD_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_PICKAXE_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_AXE_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_SHOVEL_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_HOE_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_HELMET_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_CHESTPLATE_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_LEGGINGS_PART.get());
                        output.accept(TenmetalworksItems.BIOLOGICAL_MAGISTEEL_BOOTS_PART.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_SWORD.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_PICKAXE.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_AXE.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_SHOVEL.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_HOE.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_HELMET.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_CHESTPLATE.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_LEGGINGS.get());
                        output.accept(TenmetalworksItems.DRAGOTITE_BOOTS.get());
                        output.accept(TenmetalworksItems.ALIENIUM_SWORD.get());
                        output.accept(TenmetalworksItems.ALIENIUM_PICKAXE.get());
                        output.accept(TenmetalworksItems.ALIENIUM_AXE.get());
                        output.accept(TenmetalworksItems.ALIENIUM_SHOVEL.get());
                        output.accept(TenmetalworksItems.ALIENIUM_HOE.get());
                        output.accept(TenmetalworksItems.ALIENIUM_HELMET.get());
                        output.accept(TenmetalworksItems.ALIENIUM_CHESTPLATE.get());
                        output.accept(TenmetalworksItems.ALIENIUM_LEGGINGS.get());
                        output.accept(TenmetalworksItems.ALIENIUM_BOOTS.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_SWORD.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_PICKAXE.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_AXE.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_SHOVEL.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_HOE.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_HELMET.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_CHESTPLATE.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_LEGGINGS.get());
                        output.accept(TenmetalworksItems.SPIRITIUM_BOOTS.get());
                        output.accept(TenmetalworksItems.STARHEART_SWORD.get());
                        output.accept(TenmetalworksItems.STARHEART_PICKAXE.get());
                        output.accept(TenmetalworksItems.STARHEART_AXE.get());
                        output.accept(TenmetalworksItems.STARHEART_HOE.get());
                        output.accept(TenmetalworksItems.STARHEART_HELMET.get());
                        output.accept(TenmetalworksItems.STARHEART_CHESTPLATE.get());
                        output.accept(TenmetalworksItems.STARHEART_LEGGINGS.get());
                        output.accept(TenmetalworksItems.STARHEART_BOOTS.get());
                        // Standalone items outside the metal sets close the list, so they appear
                        // last in the tab.
                        output.accept(TenmetalworksItems.CALIBURN.get());
                        output.accept(TenmetalworksItems.EXCALIBUR.get());
                        output.accept(TenmetalworksItems.SILVIUM_KATANA.get());
                        output.accept(TenmetalworksItems.OUTERWORLDLY_UPGRADE.get());
                        output.accept(TenmetalworksItems.CHARM_POCKET.get());
                        output.accept(TenmetalworksItems.SPATIAL_NAUTILUS.get());
                        output.accept(TenmetalworksItems.VOID_BOOK.get());
                        output.accept(TenmetalworksItems.VOID_TOME.get());
                    })
                    .build());

    /**
     * The class only holds static registry fields and is never instantiated.
     */
    private TenmetalworksCreativeTabs() {
    }
}
