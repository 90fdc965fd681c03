/*
 * Exercises the mod's per-player systems on the shared host: EP on its own gear, the EP bridge for
 * Silent Gear gear, automatic engravings, and flight from a full armour set. Silent Gear is not
 * loaded, so the class registers plain items under the silentgear namespace and a
 * silentgear:construction component holding a parts list of material ids, which silentGear fills.
 * Each test starts from an emptied survival player. It puts stacks into inventory or armour slots,
 * then either advances the host by ticks (twenty at a time for the per-second systems) or posts
 * crafted and login events. Finally it checks data components, enchantment levels or abilities on
 * those same stack objects. Config toggles are turned off only inside withToggleOff, which turns
 * them back on afterwards.
 */
package com.github.obnebex.tenmetalworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerSystemsTest {
    /**
     * Holds a CompoundTag. It is registered under silentgear:construction before any stack uses
     * it, so code that reads that id finds this type.
     */
    private static final DataComponentType<CompoundTag> CONSTRUCTION = DataComponentType.create();
    private static final Main host = Main.boot(Path.of("target/test-run"));
    /**
     * The shared host player; every test mutates it, which is why emptyThePlayer resets it first.
     */
    private static final ServerPlayer player = host.player;
    private static Item sgSword;
    private static Item sgChestplate;
    private static Item sgArrow;
    private static Item sgRing;

    @BeforeAll
    static void registerSilentGearItems() {
        // The component type is registered before the items and before any stack is built. The
        // items are plain Items, so only their registry paths tell the sword, chestplate, arrow
        // and ring apart.
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("silentgear", "construction"), CONSTRUCTION);
        sgSword = silentGearItem("sword");
        sgChestplate = silentGearItem("chestplate");
        sgArrow = silentGearItem("arrow");
        sgRing = silentGearItem("ring");
    }

    private static Item silentGearItem(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("silentgear", name), new Item(new Item.Properties()));
    }

    /**
     * Builds {parts: [{material: id}, ...]} in argument order; for example, two material ids give
     * two parts. With no materials the parts list is empty.
     */
    private static ItemStack silentGear(Item item, String... materials) {
        ListTag parts = new ListTag();
        for (String material : materials) {
            CompoundTag part = new CompoundTag();
            part.putString("material", material);
            parts.add(part);
        }
        CompoundTag construction = new CompoundTag();
        construction.put("parts", parts);
        ItemStack stack = new ItemStack(item);
        stack.set(CONSTRUCTION, construction);
        return stack;
    }

    /**
     * Looks the enchantment up in the player's registry access by tensura path. orElseThrow fails
     * the test outright if the id is unknown.
     */
    private static Holder<Enchantment> engraving(String path) {
        return player.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("tensura", path))).orElseThrow();
    }

    /**
     * Twenty ticks is one game second at the usual 20 ticks per second, giving the per-second
     * systems their turn.
     */
    private static void tickSecond() {
        for (int i = 0; i < 20; i++) {
            host.tick();
        }
    }

    /**
     * Sets the toggle back to true rather than to its earlier value, even if the body throws. The
     * tests rely on every toggle being true by default.
     */
    private static void withToggleOff(ModConfigSpec.BooleanValue toggle, Runnable body) {
        toggle.set(false);
        try {
            body.run();
        } finally {
            toggle.set(true);
        }
    }

    /**
     * Returns the very stack placed in the slot, so assertions see the changes the systems make to
     * it in place.
     */
    private static ItemStack give(int slot, Item item) {
        ItemStack stack = new ItemStack(item);
        player.getInventory().items.set(slot, stack);
        return stack;
    }

    /**
     * Pieces map to head, chest, legs and feet in that order. Passing fewer pieces leaves the
     * later slots as they were.
     */
    private static void wear(Item... pieces) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < pieces.length; i++) {
            player.setItemSlot(slots[i], new ItemStack(pieces[i]));
        }
    }

    @BeforeEach
    void emptyThePlayer() {
        player.setGameMode(GameType.SURVIVAL);
        for (List<ItemStack> list : List.of(player.getInventory().items, player.getInventory().armor, player.getInventory().offhand)) {
            list.replaceAll(stack -> ItemStack.EMPTY);
        }
        host.tick();
    }

    @Test
    void tenmetalworksGearGetsItsEpEachSecond() {
        ItemStack sword = give(0, TenmetalworksItems.DRAGOTITE_SWORD.get());
        ItemStack stone = give(1, TenmetalworksItems.EVOLUTION_STONE.get());
        ItemStack caliburn = new ItemStack(TenmetalworksItems.CALIBURN.get());
        // Caliburn starts with EP 5 and max EP 9. After a second its EP is still 5, but max EP is
        // raised to 3,500,000, so existing EP is kept while the maximum is corrected.
        caliburn.set(TensuraDataComponents.EP.get(), 5.0D);
        caliburn.set(TensuraDataComponents.MAX_EP.get(), 9.0D);
        player.getInventory().offhand.set(0, caliburn);
        tickSecond();
        // The sword had no EP. After a second it has 350,000 EP and EP durability, 875,000 max EP
        // and 0.03 gain, the same figures as the dragotite row of the EP table. The evolution
        // stone stays untouched.
        assertEquals(350_000.0D, sword.get(TensuraDataComponents.EP.get()));
        assertEquals(350_000.0D, sword.get(TensuraDataComponents.EP_DURABILITY.get()));
        assertEquals(875_000.0D, sword.get(TensuraDataComponents.MAX_EP.get()));
        assertEquals(0.03D, sword.get(TensuraDataComponents.EP_GAIN.get()));
        assertNull(stone.get(TensuraDataComponents.MAX_EP.get()));
        assertEquals(5.0D, caliburn.get(TensuraDataComponents.EP.get()));
        assertEquals(3_500_000.0D, caliburn.get(TensuraDataComponents.MAX_EP.get()));
    }

    @Test
    void customGearEpComesOnCraftAndLoginAndStopsWhenToggledOff() {
        ItemStack crafted = new ItemStack(TenmetalworksItems.STARHEART_BOOTS.get());
        // The crafted event alone, with no tick, gives the starheart boots max EP 3,000,000. The
        // login event fills gear that is already in the inventory.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        assertEquals(3_000_000.0D, crafted.get(TensuraDataComponents.MAX_EP.get()));
        ItemStack held = give(0, TenmetalworksItems.ALIENIUM_HOE.get());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(0.03D, held.get(TensuraDataComponents.EP_GAIN.get()));
        // With custom gear EP turned off, an axe given afterwards still has no EP after a full
        // second.
        withToggleOff(TenmetalworksConfig.ENABLE_CUSTOM_GEAR_EP, () -> {
            ItemStack later = give(1, TenmetalworksItems.SPIRITIUM_AXE.get());
            tickSecond();
            assertNull(later.get(TensuraDataComponents.EP.get()));
        });
    }

    @Test
    void silentGearToolsGetTheBestListedMaterialsEp() {
        // The sword lists crimson iron, dragotite and iron. It ends up with dragotite's figures
        // (350,000, 875,000 and 0.03), the best of the listed materials it contains.
        ItemStack sword = silentGear(sgSword, "silentgear:crimson_iron", "tenmetalworks:dragotite", "minecraft:iron");
        // Bronze alone gives max EP 15,000 and gain 0.0.
        ItemStack bronze = silentGear(sgSword, "silentgear:bronze");
        ItemStack unlisted = silentGear(sgSword, "minecraft:iron");
        // Material iron alone, and starheart in the chestplate, arrow or ring, all stay without
        // max EP. Only the sword stacks with a listed material are changed.
        ItemStack armor = silentGear(sgChestplate, "tenmetalworks:starheart");
        ItemStack arrow = silentGear(sgArrow, "tenmetalworks:starheart");
        ItemStack ring = silentGear(sgRing, "tenmetalworks:starheart");
        // This stack already has max EP 50,000, above bronze's 15,000, and after the tick it has
        // no EP at all.
        ItemStack stronger = silentGear(sgSword, "silentgear:bronze");
        stronger.set(TensuraDataComponents.MAX_EP.get(), 50_000.0D);
        List<ItemStack> stacks = List.of(sword, bronze, unlisted, armor, arrow, ring, stronger);
        for (int i = 0; i < stacks.size(); i++) {
            player.getInventory().items.set(i, stacks.get(i));
        }
        tickSecond();
        assertEquals(350_000.0D, sword.get(TensuraDataComponents.EP.get()));
        assertEquals(875_000.0D, sword.get(TensuraDataComponents.MAX_EP.get()));
        assertEquals(0.03D, sword.get(TensuraDataComponents.EP_GAIN.get()));
        assertEquals(15_000.0D, bronze.get(TensuraDataComponents.MAX_EP.get()));
        assertEquals(0.0D, bronze.get(TensuraDataComponents.EP_GAIN.get()));
        for (ItemStack untouched : List.of(unlisted, armor, arrow, ring)) {
            assertNull(untouched.get(TensuraDataComponents.MAX_EP.get()));
        }
        assertNull(stronger.get(TensuraDataComponents.EP.get()));
        withToggleOff(TenmetalworksConfig.ENABLE_SILENT_GEAR_EP_BRIDGE, () -> {
            // With the bridge turned off, a crafted starheart sword gets no max EP even from the
            // crafted event.
            ItemStack crafted = silentGear(sgSword, "tenmetalworks:starheart");
            NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
            assertNull(crafted.get(TensuraDataComponents.MAX_EP.get()));
        });
    }

    @Test
    void gearGetsItsEngravingsRaisedButNeverLowered() {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(TenmetalworksItems.DRAGOTITE_HELMET.get()));
        // The helmet is fetched back from the slot so the enchantments go onto the worn stack. It
        // starts with vitality 5 and magic protection 1.
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        helmet.enchant(engraving("vitality"), 5);
        helmet.enchant(engraving("magic_protection"), 1);
        ItemStack ingot = give(0, TenmetalworksItems.DRAGOTITE_INGOT.get());
        tickSecond();
        // After a second: elemental resistance is added at 4, magic protection is raised from 1 to
        // 4, breathing support is added at 1, and vitality stays at 5 rather than being lowered.
        // Neither the helmet nor the ingot gets severance.
        assertEquals(4, EnchantmentHelper.getItemEnchantmentLevel(engraving("elemental_resistance"), helmet));
        assertEquals(4, EnchantmentHelper.getItemEnchantmentLevel(engraving("magic_protection"), helmet));
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(engraving("breathing_support"), helmet));
        assertEquals(5, EnchantmentHelper.getItemEnchantmentLevel(engraving("vitality"), helmet));
        assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(engraving("severance"), helmet));
        assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(engraving("severance"), ingot));
        withToggleOff(TenmetalworksConfig.ENABLE_AUTO_ENGRAVINGS, () -> {
            // With engravings turned off, an Excalibur given afterwards gets no holy coat after a
            // full second.
            ItemStack sword = give(1, TenmetalworksItems.EXCALIBUR.get());
            tickSecond();
            assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(engraving("holy_coat"), sword));
        });
    }

    @Test
    void charybdisScaleSilentGearArmorGetsMagicInterference() {
        // The lined chestplate gets its engraving through the crafted event. The plain chestplate
        // and the charybdis-scale sword go through login plus a second of ticks, and neither gets
        // magic interference.
        ItemStack lined = silentGear(sgChestplate, "silentgear:crimson_iron", "tenmetalworks:charybdis_scale");
        ItemStack plain = silentGear(sgChestplate, "silentgear:crimson_iron");
        ItemStack sword = silentGear(sgSword, "tenmetalworks:charybdis_scale");
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, lined));
        player.getInventory().items.set(0, plain);
        player.getInventory().items.set(1, sword);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        tickSecond();
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(engraving("magic_interference"), lined));
        assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(engraving("magic_interference"), plain));
        assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(engraving("magic_interference"), sword));
    }

    @Test
    void fullArmorSetGrantsFlightUntilAPieceComesOff() {
        // One tick after the full dragotite set is put on, flight is allowed. Switching to
        // creative and back to survival clears mayfly in vanilla, and the next tick grants it
        // again.
        wear(TenmetalworksItems.DRAGOTITE_HELMET.get(), TenmetalworksItems.DRAGOTITE_CHESTPLATE.get(),
                TenmetalworksItems.DRAGOTITE_LEGGINGS.get(), TenmetalworksItems.DRAGOTITE_BOOTS.get());
        host.tick();
        assertTrue(player.getAbilities().mayfly);
        player.setGameMode(GameType.CREATIVE);
        player.setGameMode(GameType.SURVIVAL);
        host.tick();
        assertTrue(player.getAbilities().mayfly);
        List<String> status = CommandsTest.text("/tenmetalworks flight status");
        assertEquals(List.of("Full Dragotite Set: enabled", "Full Starheart Set: disabled", "Eligible For Armor Flight: enabled",
                "Armor Flight Active: enabled", "Reason: You are wearing a valid armor flight set."), status.subList(2, 7));
        // Taking the boots off mid-flight clears both mayfly and flying on the next tick, and the
        // reason names the missing full set.
        player.getAbilities().flying = true;
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        host.tick();
        assertFalse(player.getAbilities().mayfly || player.getAbilities().flying);
        assertEquals("Reason: You need a full Dragotite or Starheart armor set.", CommandsTest.text("/tenmetalworks flight status").get(6));

        // Starheart pieces with dragotite boots do not count as a set. Swapping in starheart boots
        // completes one and brings flight back.
        wear(TenmetalworksItems.STARHEART_HELMET.get(), TenmetalworksItems.STARHEART_CHESTPLATE.get(),
                TenmetalworksItems.STARHEART_LEGGINGS.get(), TenmetalworksItems.DRAGOTITE_BOOTS.get());
        host.tick();
        assertFalse(player.getAbilities().mayfly);
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(TenmetalworksItems.STARHEART_BOOTS.get()));
        host.tick();
        assertTrue(player.getAbilities().mayfly);
        // With the flight toggle off, the next tick removes flight, and the reason line names the
        // config.
        withToggleOff(TenmetalworksConfig.ENABLE_ARMOR_FLIGHT, () -> {
            host.tick();
            assertFalse(player.getAbilities().mayfly);
            assertEquals("Reason: Armor flight is disabled in the config.", CommandsTest.text("/tenmetalworks flight status").get(6));
        });
    }

    @Test
    void creativeAndSpectatorPlayersKeepTheirFlight() {
        wear(TenmetalworksItems.STARHEART_HELMET.get(), TenmetalworksItems.STARHEART_CHESTPLATE.get(),
                TenmetalworksItems.STARHEART_LEGGINGS.get(), TenmetalworksItems.STARHEART_BOOTS.get());
        host.tick();
        // In creative, removing a piece keeps creative's own flight, but the mod's
        // tenmetalworks_has_armor_flight flag in persistent data is cleared.
        player.setGameMode(GameType.CREATIVE);
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        host.tick();
        assertTrue(player.getAbilities().mayfly);
        assertFalse(player.getPersistentData().getBoolean("tenmetalworks_has_armor_flight"));
        assertEquals("Player Mode: Creative mode already allows flight.", CommandsTest.text("/tenmetalworks flight status").get(6));
        player.setGameMode(GameType.SPECTATOR);
        assertEquals("Player Mode: Spectator mode already allows flight.", CommandsTest.text("/tenmetalworks flight status").get(6));
    }
}
