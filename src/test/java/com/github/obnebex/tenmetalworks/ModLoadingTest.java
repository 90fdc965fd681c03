/*
 * Checks what the mod leaves in the shared host after loading: which mods are present, its COMMON
 * config file, its single key mapping, and the content it registers. It also checks the sword
 * tier, armour material, attribute modifiers, fluid wiring and creative tab order. count and
 * amount reduce registries and modifier lists to numbers the assertions compare. The config test
 * rewrites the config file on disk and reloads it, then restores the defaults by deleting the file
 * and reloading, so later tests see the original toggles again.
 */
package com.github.obnebex.tenmetalworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksArmorMaterials;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksBlocks;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksCreativeTabs;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksFluids;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItemAttributes;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;

import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static final Main host = Main.boot(Path.of("target/test-run"));

    private static long count(Registry<?> registry) {
        // Only ids in the tenmetalworks namespace are counted, so vanilla and other mods' entries
        // never change the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("tenmetalworks")).count();
    }

    /**
     * Sums the amounts of every modifier with this id across all attributes and slots. An id with
     * no modifier gives 0.0, which is how the submerged mining check proves that modifier is
     * absent.
     */
    private static double amount(ItemAttributeModifiers modifiers, String id) {
        return modifiers.modifiers().stream().filter(entry -> entry.modifier().id().toString().equals(id))
                .mapToDouble(entry -> entry.modifier().amount()).sum();
    }

    @Test
    void modIsFoundConstructedAndJoinedToTheHost() {
        assertTrue(ModList.get().isLoaded("tenmetalworks"));
        assertTrue(ModList.get().isLoaded("tensura"));
        assertFalse(ModList.get().isLoaded("silentgear"));
        // The first config of the mod is expected to be COMMON, and its file must already exist on
        // disk once the host has booted.
        ModConfig config = host.mods.get("tenmetalworks").getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertEquals("tenmetalworks-common.toml", config.getFullPath().getFileName().toString());
        assertTrue(Files.exists(config.getFullPath()));
        // Exactly one key mapping is on the host: the tooltip details key, which
        // WorldAndClientTest compares by identity.
        assertEquals(1, host.keyMappings.size());
    }

    @Test
    void registersAllContentWithTiersMaterialsAndModifiers() {
        assertEquals(73, count(BuiltInRegistries.ITEM));
        assertEquals(14, count(BuiltInRegistries.BLOCK));
        assertEquals(8, count(NeoForgeRegistries.FLUID_TYPES));
        // 16 fluids against 8 fluid types, two fluids per type, matching the separate source and
        // flowing fluids checked further down.
        assertEquals(16, count(BuiltInRegistries.FLUID));
        assertEquals(4, count(BuiltInRegistries.ARMOR_MATERIAL));

        // The tier is read from the sword item. Its repair ingredient accepts a dragotite ingot
        // but rejects a starheart ingot.
        Tier tier = ((SwordItem) TenmetalworksItems.DRAGOTITE_SWORD.get()).getTier();
        assertEquals(3200, tier.getUses());
        assertEquals(11.0F, tier.getSpeed());
        assertEquals(16, tier.getEnchantmentValue());
        assertTrue(tier.getRepairIngredient().test(new ItemStack(TenmetalworksItems.DRAGOTITE_INGOT.get())));
        assertFalse(tier.getRepairIngredient().test(new ItemStack(TenmetalworksItems.STARHEART_INGOT.get())));
        ItemAttributeModifiers sword = TenmetalworksItems.DRAGOTITE_SWORD.get().getDefaultAttributeModifiers();
        // The main-hand sword carries base damage 58 and critical chance 75 under the mod's own
        // ids, has no submerged mining modifier, and has six modifiers in all.
        assertEquals(58.0D, amount(sword, "tenmetalworks:base_attack_damage"));
        assertEquals(75.0D, amount(sword, "tenmetalworks:critical_attack_chance"));
        assertTrue(sword.modifiers().stream().anyMatch(entry -> entry.attribute() == TenmetalworksItemAttributes.CRITICAL_ATTACK_CHANCE
                && entry.slot() == EquipmentSlotGroup.MAINHAND));
        assertEquals(0.0D, amount(sword, "tenmetalworks:submerged_mining_speed"));
        assertEquals(6, sword.modifiers().size());

        ArmorItem boots = (ArmorItem) TenmetalworksItems.DRAGOTITE_BOOTS.get();
        assertSame(TenmetalworksArmorMaterials.DRAGOTITE.get(), boots.getMaterial().value());
        ItemAttributeModifiers bootModifiers = boots.getDefaultAttributeModifiers();
        // All amounts under the vanilla boots armour id must add up to 12 + 9 + 0.9 = 21.9. A
        // delta is used because adding these doubles need not give exactly 21.9.
        assertEquals(12.0D + 9.0D + 0.9D, amount(bootModifiers, "minecraft:armor.boots"), 1.0E-6);
        assertEquals(0.30D, amount(bootModifiers, "tenmetalworks:dragotite_boots_presence_concealment"));
        // ADD_MULTIPLIED_TOTAL with -0.45 scales the final gravity by 1 - 0.45 = 0.55, and only
        // while the boots are in the feet slot.
        assertTrue(bootModifiers.modifiers().stream().anyMatch(entry -> entry.attribute() == Attributes.GRAVITY
                && entry.modifier().amount() == -0.45D
                && entry.modifier().operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                && entry.slot() == EquipmentSlotGroup.FEET));
        // The helmet carries exactly four default modifiers.
        assertEquals(4, TenmetalworksItems.DRAGOTITE_HELMET.get().getDefaultAttributeModifiers().modifiers().size());

        // The source fluid, flowing fluid, fluid type, bucket and block must all refer to one
        // another, and the block's fluid field must hold this same source instance.
        BaseFlowingFluid source = TenmetalworksFluids.MOLTEN_MAGISTEEL_SOURCE.get();
        assertSame(TenmetalworksFluids.MOLTEN_MAGISTEEL_FLOWING.get(), source.getFlowing());
        assertSame(TenmetalworksFluids.MOLTEN_MAGISTEEL_TYPE.get(), source.getFluidType());
        assertSame(TenmetalworksItems.MOLTEN_MAGISTEEL_BUCKET.get(), source.getBucket());
        assertSame(TenmetalworksBlocks.MOLTEN_MAGISTEEL_BLOCK.get(), source.getBlock());
        assertSame(source, TenmetalworksBlocks.MOLTEN_MAGISTEEL_BLOCK.get().fluid);
        // Molten starheart's flowing fluid reports air as its bucket item.
        assertSame(Items.AIR, TenmetalworksFluids.MOLTEN_STARHEART_FLOWING.get().getBucket());
    }

    @Test
    void creativeTabListsEveryItemInOrder() {
        CreativeModeTab tab = TenmetalworksCreativeTabs.TENMETALWORKS_TAB.get();
        assertEquals("tenmetalworks:tenmetalworks_tab", TenmetalworksCreativeTabs.TENMETALWORKS_TAB.getId().toString());
        assertEquals("Tensura Metalworks", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(TenmetalworksItems.EVOLUTION_STONE.get()));
        List<ItemStack> items = tab.getDisplayItems();
        // 73 distinct items among 73 stacks, matching the item count above, so each mod item
        // appears exactly once. The checked indices fix the order: evolution stone first,
        // dragotite sword at 30, void tome last at 72.
        assertEquals(73, items.stream().map(ItemStack::getItem).distinct().count());
        assertEquals(73, items.size());
        assertTrue(items.get(0).is(TenmetalworksItems.EVOLUTION_STONE.get()));
        assertTrue(items.get(30).is(TenmetalworksItems.DRAGOTITE_SWORD.get()));
        assertTrue(items.get(72).is(TenmetalworksItems.VOID_TOME.get()));
    }

    @Test
    void configFileTogglesEachSystem() throws Exception {
        ModConfig config = host.mods.get("tenmetalworks").getConfigs().get(0);
        // The defaults are read only to confirm the file has a [systems] section before it is
        // overwritten.
        String defaults = Files.readString(config.getFullPath());
        assertTrue(defaults.contains("[systems]"));
        try {
            // Turns every system off and debug logs on, then reloads the file so the live values
            // change without a restart.
            Files.writeString(config.getFullPath(), "[systems]\nenableSilentGearEpBridge = false\nenableCustomGearEp = false\n"
                    + "enableAutoEngravings = false\nenableArmorFlight = false\nenableDebugLogs = true\n");
            config.load();
            assertFalse(TenmetalworksConfig.enableSilentGearEpBridge() || TenmetalworksConfig.enableCustomGearEp()
                    || TenmetalworksConfig.enableAutoEngravings() || TenmetalworksConfig.enableArmorFlight());
            assertTrue(TenmetalworksConfig.enableDebugLogs());
            List<Component> lines = CommandsTest.run("/tenmetalworks systems status", null);
            // Run with no player; index 4 of the systems status output is the armour flight line.
            assertTrue(lines.get(4).getString().startsWith("Armor Flight: inactive"));
        } finally {
            // Deleting the file and reloading brings back the defaults and rewrites the file. The
            // asserts that follow check this: flight is on, debug logs are off, and the new file
            // contains enableArmorFlight = true.
            Files.delete(config.getFullPath());
            config.load();
        }
        assertTrue(TenmetalworksConfig.enableArmorFlight() && !TenmetalworksConfig.enableDebugLogs());
        assertTrue(Files.readString(config.getFullPath()).contains("enableArmorFlight = true"));
    }
}
