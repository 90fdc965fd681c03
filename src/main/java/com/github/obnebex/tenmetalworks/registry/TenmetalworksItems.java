/*
 * Declares the mod's items on one deferred item register: molten-metal buckets, ingots with their
 * storage-block items, crafting parts and materials, and tiered tools and armor sets. Each static
 * field pairs a registry path with a supplier. The register keeps the supplier and runs it only
 * when the item registry is filled; after that, the returned DeferredItem's get() yields the built
 * item. The suppliers read fluids, blocks, tiers, armor materials and attribute sets from sibling
 * registry classes, so those values are read at that later point and not while this class loads.
 * ITEMS must be registered with the mod event bus for any of these entries to be created.
 */
package com.github.obnebex.tenmetalworks.registry;

import com.github.obnebex.tenmetalworks.item.TenmetalworksArmorItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registry handles and is never instanced. Field initializers run in textual
 * order when the class loads, so every register call below depends on ITEMS being assigned above
 * it.
 */
public final class TenmetalworksItems {
    /**
     * One register covers the whole namespace, so every path below becomes tenmetalworks:<path>,
     * e.g. tenmetalworks:dragotite_ingot. Each path may be registered only once; a second register
     * call with the same path fails instead of replacing the first entry. This must stay the first
     * field, because moving it below any register call would leave it null when that call runs.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("tenmetalworks");

    /**
     * Builds a fresh Properties object on every call instead of sharing one instance. Properties
     * is a mutable builder, so a shared object would carry any later change into every bucket
     * built from it. Only the rarity differs between callers, and the five buckets pass either
     * RARE or EPIC.
     */
    private static Item.Properties moltenBucketProperties(Rarity rarity) {
        // craftRemainder(Items.BUCKET) leaves an empty bucket in the crafting grid when a filled
        // one is used as an ingredient. stacksTo(1) makes a filled bucket unstackable.
        return new Item.Properties()
                .craftRemainder(Items.BUCKET)
                .stacksTo(1)
                .rarity(rarity);
    }

    /**
     * The fluid handle is resolved with get() inside the supplier, so the source fluid must
     * already be registered when this supplier runs; calling it earlier would fail. The bucket
     * places exactly this source fluid, so each bucket must point at its own metal's source.
     */
    public static final DeferredItem<BucketItem> MOLTEN_MAGISTEEL_BUCKET = ITEMS.register(
            "molten_magisteel_bucket",
            () -> new BucketItem(
                    TenmetalworksFluids.MOLTEN_MAGISTEEL_SOURCE.get(),
                    moltenBucketProperties(Rarity.RARE)
            )
    );

    /**
     * Dragotite and elemental lava buckets pass EPIC, while the magisteel, alienium and spiritium
     * buckets pass RARE. Nothing else in their properties differs.
     */
    public static final DeferredItem<BucketItem> MOLTEN_DRAGOTITE_BUCKET = ITEMS.register(
            "molten_dragotite_bucket",
            () -> new BucketItem(
                    TenmetalworksFluids.MOLTEN_DRAGOTITE_SOURCE.get(),
                    moltenBucketProperties(Rarity.EPIC)
            )
    );

    public static final DeferredItem<BucketItem> MOLTEN_ALIENIUM_BUCKET = ITEMS.register(
            "molten_alienium_bucket",
            () -> new BucketItem(
                    TenmetalworksFluids.MOLTEN_ALIENIUM_SOURCE.get(),
                    moltenBucketProperties(Rarity.RARE)
            )
    );

    public static final DeferredItem<BucketItem> MOLTEN_SPIRITIUM_BUCKET = ITEMS.register(
            "molten_spiritium_bucket",
            () -> new BucketItem(
                    TenmetalworksFluids.MOLTEN_SPIRITIUM_SOURCE.get(),
                    moltenBucketProperties(Rarity.RARE)
            )
    );

    /**
     * Goes through the same helper as the molten metals, so it also stacks to one, leaves an empty
     * bucket after crafting and is marked EPIC.
     */
    public static final DeferredItem<BucketItem> ELEMENTAL_LAVA_BUCKET = ITEMS.register(
            "elemental_lava_bucket",
            () -> new BucketItem(
                    TenmetalworksFluids.ELEMENTAL_LAVA_SOURCE.get(),
                    moltenBucketProperties(Rarity.EPIC)
            )
    );

    /**
     * Plain items with no behaviour of their own. stacksTo(1) limits each slot to a single item;
     * entries built with bare Properties, such as the two cores just below, keep the default stack
     * size.
     */
    public static final DeferredItem<Item> EVOLUTION_STONE = ITEMS.register(
            "evolution_stone",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> DRAGON_CORE = ITEMS.register(
            "dragon_core",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<Item> ELEMENTAL_CORE = ITEMS.register(
            "elemental_core",
            () -> new Item(new Item.Properties())
    );

    /**
     * Ingots and block items are registered in pairs for each metal. A block item's path is its
     * field name without the _ITEM suffix, e.g. BIOLOGICAL_MAGISTEEL_BLOCK_ITEM registers as
     * biological_magisteel_block. The field and the path can therefore be renamed independently,
     * and only the path is the stored id.
     */
    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_INGOT = ITEMS.register(
            "biological_magisteel_ingot",
            () -> new Item(new Item.Properties())
    );

    /**
     * The block is read from the blocks register when this supplier runs, so that block must be
     * registered first. Using the item places that block in the world.
     */
    public static final DeferredItem<BlockItem> BIOLOGICAL_MAGISTEEL_BLOCK_ITEM = ITEMS.register(
            "biological_magisteel_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.BIOLOGICAL_MAGISTEEL_BLOCK.get(),
                    new Item.Properties()
            )
    );

    /**
     * The only block item here without a matching ingot entry. It still needs
     * INSECTOR_CARAPACE_BLOCK to exist when the supplier runs.
     */
    public static final DeferredItem<BlockItem> INSECTOR_CARAPACE_BLOCK_ITEM = ITEMS.register(
            "insector_carapace_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.INSECTOR_CARAPACE_BLOCK.get(),
                    new Item.Properties()
            )
    );

    public static final DeferredItem<Item> DRAGOTITE_INGOT = ITEMS.register(
            "dragotite_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<BlockItem> DRAGOTITE_BLOCK_ITEM = ITEMS.register(
            "dragotite_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.DRAGOTITE_BLOCK.get(),
                    new Item.Properties()
            )
    );

    public static final DeferredItem<Item> ALIENIUM_INGOT = ITEMS.register(
            "alienium_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<BlockItem> ALIENIUM_BLOCK_ITEM = ITEMS.register(
            "alienium_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.ALIENIUM_BLOCK.get(),
                    new Item.Properties()
            )
    );

    public static final DeferredItem<Item> SPIRITIUM_INGOT = ITEMS.register(
            "spiritium_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<BlockItem> SPIRITIUM_BLOCK_ITEM = ITEMS.register(
            "spiritium_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.SPIRITIUM_BLOCK.get(),
                    new Item.Properties()
            )
    );

    public static final DeferredItem<Item> STARHEART_INGOT = ITEMS.register(
            "starheart_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<BlockItem> STARHEART_BLOCK_ITEM = ITEMS.register(
            "starheart_block",
            () -> new BlockItem(
                    TenmetalworksBlocks.STARHEART_BLOCK.get(),
                    new Item.Properties()
            )
    );

    /**
     * Tool and armor parts each stack to one. They are plain Items with no tier or attributes, so
     * any use they have comes from recipes or other code that reaches them through these handles.
     */
    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_SWORD_PART = ITEMS.register(
            "biological_magisteel_sword_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_AXE_PART = ITEMS.register(
            "biological_magisteel_axe_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_PICKAXE_PART = ITEMS.register(
            "biological_magisteel_pickaxe_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_SHOVEL_PART = ITEMS.register(
            "biological_magisteel_shovel_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_HOE_PART = ITEMS.register(
            "biological_magisteel_hoe_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_HELMET_PART = ITEMS.register(
            "biological_magisteel_helmet_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_CHESTPLATE_PART = ITEMS.register(
            "biological_magisteel_chestplate_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_LEGGINGS_PART = ITEMS.register(
            "biological_magisteel_leggings_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> BIOLOGICAL_MAGISTEEL_BOOTS_PART = ITEMS.register(
            "biological_magisteel_boots_part",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    /**
     * Built as a plain Item with no tier and no attribute properties, unlike the swords below, so
     * it carries no attack modifiers of its own.
     */
    public static final DeferredItem<Item> SILVIUM_KATANA = ITEMS.register(
            "silvium_katana",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    /**
     * Dusts, the nautilus and the upgrade keep the default stack size. The pocket, book and tome
     * are limited to one per slot.
     */
    public static final DeferredItem<Item> SPATIAL_DUST = ITEMS.register(
            "spatial_dust",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<Item> OUTERWORLDLY_UPGRADE = ITEMS.register(
            "outerworldly_upgrade",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<Item> CHARM_POCKET = ITEMS.register(
            "charm_pocket",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> SPATIAL_NAUTILUS = ITEMS.register(
            "spatial_nautilus",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<Item> VOID_BOOK = ITEMS.register(
            "void_book",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> VOID_TOME = ITEMS.register(
            "void_tome",
            () -> new Item(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> DRACO_DUST = ITEMS.register(
            "draco_dust",
            () -> new Item(new Item.Properties())
    );

    /**
     * Tools are typed as DeferredItem<Item> although each supplier builds a specific subclass, so
     * callers receive a plain Item and must cast to reach PickaxeItem methods. The tier feeds the
     * tool behaviour, while the attribute modifiers come from the properties built by
     * toolAttributes with seven numbers in a fixed order.
     */
    public static final DeferredItem<Item> STARHEART_PICKAXE = ITEMS.register(
            "starheart_pickaxe",
            () -> new PickaxeItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(89.0D, 1.8D, 0.75D, 50.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> STARHEART_AXE = ITEMS.register(
            "starheart_axe",
            () -> new AxeItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(119.0D, 2.0D, 0.75D, 65.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    /**
     * Only swords pass a nonzero fifth toolAttributes number (dragotite 0.75, alienium and
     * spiritium 0.5, starheart 1.0, Caliburn 1.5, Excalibur 1.75); every pickaxe, axe, shovel and
     * hoe passes 0 there. The dragotite and spiritium swords are the only entries with a nonzero
     * sixth number, both 0.5.
     */
    public static final DeferredItem<Item> DRAGOTITE_SWORD = ITEMS.register(
            "dragotite_sword",
            () -> new SwordItem(
                    TenmetalworksTiers.DRAGOTITE,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(59.0D, 2.0D, 0.5D, 75.0D, 0.75D, 0.5D, 0.0D))
            )
    );

    /**
     * The third toolAttributes number is the same across a metal's whole set. It is 0.5 for
     * dragotite, 0.25 for alienium and spiritium, 0.75 for the starheart tools, and 1.0 for the
     * two named swords.
     */
    public static final DeferredItem<Item> DRAGOTITE_PICKAXE = ITEMS.register(
            "dragotite_pickaxe",
            () -> new PickaxeItem(
                    TenmetalworksTiers.DRAGOTITE,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(51.0D, 1.2D, 0.5D, 36.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> DRAGOTITE_AXE = ITEMS.register(
            "dragotite_axe",
            () -> new AxeItem(
                    TenmetalworksTiers.DRAGOTITE,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(64.0D, 1.5D, 0.5D, 40.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> DRAGOTITE_SHOVEL = ITEMS.register(
            "dragotite_shovel",
            () -> new ShovelItem(
                    TenmetalworksTiers.DRAGOTITE,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(54.0D, 1.0D, 0.5D, 25.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> DRAGOTITE_HOE = ITEMS.register(
            "dragotite_hoe",
            () -> new HoeItem(
                    TenmetalworksTiers.DRAGOTITE,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(39.0D, 1.0D, 0.5D, 15.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    /**
     * Armor pieces pass the material, the slot, fresh properties, a name string equal to the
     * registry path, and five numbers. The constructor receives the name separately from the path,
     * so renaming only the path leaves the item holding the old string. Every dragotite piece
     * passes 0.30 as the first number.
     */
    public static final DeferredItem<Item> DRAGOTITE_HELMET = ITEMS.register(
            "dragotite_helmet",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.DRAGOTITE,
                    ArmorItem.Type.HELMET,
                    new Item.Properties(),
                    "dragotite_helmet",
                    0.30D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> DRAGOTITE_CHESTPLATE = ITEMS.register(
            "dragotite_chestplate",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.DRAGOTITE,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties(),
                    "dragotite_chestplate",
                    0.30D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> DRAGOTITE_LEGGINGS = ITEMS.register(
            "dragotite_leggings",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.DRAGOTITE,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties(),
                    "dragotite_leggings",
                    0.30D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    /**
     * Boots are the only armor pieces with nonzero values after the first number. Here they pass
     * 0.10, 10.0, -0.45 and 1.0, where the other dragotite pieces pass zeros.
     */
    public static final DeferredItem<Item> DRAGOTITE_BOOTS = ITEMS.register(
            "dragotite_boots",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.DRAGOTITE,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties(),
                    "dragotite_boots",
                    0.30D, 0.10D, 10.0D, -0.45D, 1.0D)
    );

    /**
     * Unlike spiritium, every alienium tool passes a positive fourth number, e.g. 50 for this
     * sword, falling to 15 for the shovel and hoe.
     */
    public static final DeferredItem<Item> ALIENIUM_SWORD = ITEMS.register(
            "alienium_sword",
            () -> new SwordItem(
                    TenmetalworksTiers.ALIENIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(47.0D, 1.8D, 0.25D, 50.0D, 0.5D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> ALIENIUM_PICKAXE = ITEMS.register(
            "alienium_pickaxe",
            () -> new PickaxeItem(
                    TenmetalworksTiers.ALIENIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(41.0D, 1.4D, 0.25D, 26.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> ALIENIUM_AXE = ITEMS.register(
            "alienium_axe",
            () -> new AxeItem(
                    TenmetalworksTiers.ALIENIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(49.0D, 1.4D, 0.25D, 35.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> ALIENIUM_SHOVEL = ITEMS.register(
            "alienium_shovel",
            () -> new ShovelItem(
                    TenmetalworksTiers.ALIENIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(41.5D, 1.0D, 0.25D, 15.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    public static final DeferredItem<Item> ALIENIUM_HOE = ITEMS.register(
            "alienium_hoe",
            () -> new HoeItem(
                    TenmetalworksTiers.ALIENIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(39.0D, 1.0D, 0.25D, 15.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    /**
     * Alienium pieces pass 0.20 as the first number, the same value starheart armor uses.
     */
    public static final DeferredItem<Item> ALIENIUM_HELMET = ITEMS.register(
            "alienium_helmet",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.ALIENIUM,
                    ArmorItem.Type.HELMET,
                    new Item.Properties(),
                    "alienium_helmet",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> ALIENIUM_CHESTPLATE = ITEMS.register(
            "alienium_chestplate",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.ALIENIUM,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties(),
                    "alienium_chestplate",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> ALIENIUM_LEGGINGS = ITEMS.register(
            "alienium_leggings",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.ALIENIUM,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties(),
                    "alienium_leggings",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    /**
     * The exception among boots: all four trailing numbers are zero here, the same as the rest of
     * the alienium set.
     */
    public static final DeferredItem<Item> ALIENIUM_BOOTS = ITEMS.register(
            "alienium_boots",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.ALIENIUM,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties(),
                    "alienium_boots",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    /**
     * Spiritium tools pass 0 as the fourth number where every other metal passes a positive value.
     * Its pickaxe, axe, shovel and hoe are the only entries whose seventh number is nonzero, each
     * passing 1.0.
     */
    public static final DeferredItem<Item> SPIRITIUM_SWORD = ITEMS.register(
            "spiritium_sword",
            () -> new SwordItem(
                    TenmetalworksTiers.SPIRITIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(49.0D, 1.6D, 0.25D, 0.0D, 0.5D, 0.5D, 0.0D))
            )
    );

    /**
     * The second number falls from 1.4 on the axe to 1.2 on the pickaxe and 1.0 on the shovel and
     * hoe, while the third stays 0.25 across the set.
     */
    public static final DeferredItem<Item> SPIRITIUM_PICKAXE = ITEMS.register(
            "spiritium_pickaxe",
            () -> new PickaxeItem(
                    TenmetalworksTiers.SPIRITIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(44.0D, 1.2D, 0.25D, 0.0D, 0.0D, 0.0D, 1.0D))
            )
    );

    public static final DeferredItem<Item> SPIRITIUM_AXE = ITEMS.register(
            "spiritium_axe",
            () -> new AxeItem(
                    TenmetalworksTiers.SPIRITIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(51.0D, 1.4D, 0.25D, 0.0D, 0.0D, 0.0D, 1.0D))
            )
    );

    public static final DeferredItem<Item> SPIRITIUM_SHOVEL = ITEMS.register(
            "spiritium_shovel",
            () -> new ShovelItem(
                    TenmetalworksTiers.SPIRITIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(41.5D, 1.0D, 0.25D, 0.0D, 0.0D, 0.0D, 1.0D))
            )
    );

    public static final DeferredItem<Item> SPIRITIUM_HOE = ITEMS.register(
            "spiritium_hoe",
            () -> new HoeItem(
                    TenmetalworksTiers.SPIRITIUM,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(41.0D, 1.0D, 0.25D, 0.0D, 0.0D, 0.0D, 1.0D))
            )
    );

    /**
     * Spiritium pieces pass 0 as the first number, against 0.30 for dragotite and 0.20 for
     * alienium and starheart.
     */
    public static final DeferredItem<Item> SPIRITIUM_HELMET = ITEMS.register(
            "spiritium_helmet",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.SPIRITIUM,
                    ArmorItem.Type.HELMET,
                    new Item.Properties(),
                    "spiritium_helmet",
                    0.0D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> SPIRITIUM_CHESTPLATE = ITEMS.register(
            "spiritium_chestplate",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.SPIRITIUM,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties(),
                    "spiritium_chestplate",
                    0.0D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> SPIRITIUM_LEGGINGS = ITEMS.register(
            "spiritium_leggings",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.SPIRITIUM,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties(),
                    "spiritium_leggings",
                    0.0D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    /**
     * The only spiritium piece with nonzero trailing numbers: 0.03, 5.0 and -0.30, with the fifth
     * left at 0. The dragotite and starheart boots pass 1.0 in that last slot.
     */
    public static final DeferredItem<Item> SPIRITIUM_BOOTS = ITEMS.register(
            "spiritium_boots",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.SPIRITIUM,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties(),
                    "spiritium_boots",
                    0.0D, 0.03D, 5.0D, -0.30D, 0.0D)
    );

    /**
     * The starheart pickaxe and axe are declared near the top of the tool section, and the sword,
     * hoe and armor here. With a first number of 99 and a second of 2.5, this sword passes higher
     * values than any other starheart tool.
     */
    public static final DeferredItem<Item> STARHEART_SWORD = ITEMS.register(
            "starheart_sword",
            () -> new SwordItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(99.0D, 2.5D, 0.75D, 75.0D, 1.0D, 0.0D, 0.0D))
            )
    );

    /**
     * Passes exactly the same toolAttributes values as STARHEART_PICKAXE (89, 1.8, 0.75, 50, then
     * zeros), so the two differ only in item class.
     */
    public static final DeferredItem<Item> STARHEART_HOE = ITEMS.register(
            "starheart_hoe",
            () -> new HoeItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(89.0D, 1.8D, 0.75D, 50.0D, 0.0D, 0.0D, 0.0D))
            )
    );

    /**
     * Starheart helmet, chestplate and leggings match alienium's numbers exactly (0.20, then
     * zeros) and differ only in the material they pass.
     */
    public static final DeferredItem<Item> STARHEART_HELMET = ITEMS.register(
            "starheart_helmet",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.STARHEART,
                    ArmorItem.Type.HELMET,
                    new Item.Properties(),
                    "starheart_helmet",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> STARHEART_CHESTPLATE = ITEMS.register(
            "starheart_chestplate",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.STARHEART,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties(),
                    "starheart_chestplate",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    public static final DeferredItem<Item> STARHEART_LEGGINGS = ITEMS.register(
            "starheart_leggings",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.STARHEART,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties(),
                    "starheart_leggings",
                    0.20D, 0.0D, 0.0D, 0.0D, 0.0D)
    );

    /**
     * Passes the largest trailing numbers among the boots: 0.125, 20.0 and -0.60, against 0.10,
     * 10.0 and -0.45 on dragotite boots, with the same 1.0 in the last position.
     */
    public static final DeferredItem<Item> STARHEART_BOOTS = ITEMS.register(
            "starheart_boots",
            () -> new TenmetalworksArmorItem(
                    TenmetalworksArmorMaterials.STARHEART,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties(),
                    "starheart_boots",
                    0.20D, 0.125D, 20.0D, -0.60D, 1.0D)
    );

    /**
     * Caliburn and Excalibur reuse the STARHEART tier and differ only in their attributes.
     * Caliburn passes 149 first, 90 fourth and 1.5 fifth; Excalibur passes 134, 100 and 1.75. Both
     * pass 3.0 second and 1.0 third, higher than any other sword here.
     */
    public static final DeferredItem<Item> CALIBURN = ITEMS.register(
            "caliburn",
            () -> new SwordItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(149.0D, 3.0D, 1.0D, 90.0D, 1.5D, 0.0D, 0.0D))
            )
    );

    /**
     * Shares the tier, the item class and the second and third numbers with CALIBURN. Its lower
     * first number is offset by higher fourth and fifth numbers.
     */
    public static final DeferredItem<Item> EXCALIBUR = ITEMS.register(
            "excalibur",
            () -> new SwordItem(
                    TenmetalworksTiers.STARHEART,
                    new Item.Properties().attributes(TenmetalworksItemAttributes.toolAttributes(134.0D, 3.0D, 1.0D, 100.0D, 1.75D, 0.0D, 0.0D))
            )
    );

    /**
     * The private constructor keeps this a static holder, so all access goes through the static
     * handles above.
     */
    private TenmetalworksItems() {
    }
}
