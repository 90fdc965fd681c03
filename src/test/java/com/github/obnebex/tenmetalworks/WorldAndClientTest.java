/*
 * Covers brewing with Tensura items, what molten blocks do to entities, the mod's tooltips, the
 * show-details key and fluid textures on the shared host. The static block adds a listener that
 * records the location of every positional sound in SOUNDS, and the burn test clears that list
 * before use. A plain item is registered under the vanilla netherite sword id to act as another
 * mod's item. Tooltip tests press left shift through KeyMapping.set, and releaseTheKey lets it go
 * after each test so every test starts with the key up.
 */
package com.github.obnebex.tenmetalworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.github.obnebex.tenmetalworks.client.TenmetalworksKeyMappings;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksBlocks;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksFluids;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;
import com.mojang.blaze3d.platform.InputConstants;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldAndClientTest {
    private static final Main host = Main.boot(Path.of("target/test-run"));
    /**
     * Registered as a plain Item, so its name shows as the raw translation key
     * item.minecraft.netherite_sword in the tooltip test.
     */
    private static final Item NETHERITE_SWORD = Registry.register(BuiltInRegistries.ITEM,
            ResourceLocation.withDefaultNamespace("netherite_sword"), new Item(new Item.Properties()));
    private static final List<ResourceLocation> SOUNDS = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener(PlayLevelSoundEvent.AtPosition.class, event -> SOUNDS.add(event.getSound().value().location()));
    }

    private static Item tensura(String path) {
        // Looks up by id at call time, after the host has registered Tensura content.
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("tensura", path));
    }

    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(host.player).stream().map(Component::getString).toList();
    }

    @AfterEach
    void releaseTheKey() {
        KeyMapping.set(InputConstants.KEY_LSHIFT, false);
    }

    @Test
    void fullPotionWithUnicornHornBrewsRevivalElixir() {
        // mix takes the ingredient first, then the potion. Unicorn horn on a full potion yields a
        // revival elixir, hasMix returns false for that pair, and a full potion with a dragon core
        // as ingredient has no mix.
        ItemStack output = host.brewing.mix(new ItemStack(tensura("unicorn_horn")), new ItemStack(tensura("full_potion")));
        assertTrue(output.is(tensura("revival_elixir")));
        assertFalse(host.brewing.hasMix(new ItemStack(tensura("unicorn_horn")), new ItemStack(tensura("full_potion"))));
        assertFalse(host.brewing.hasMix(new ItemStack(tensura("full_potion")), new ItemStack(TenmetalworksItems.DRAGON_CORE.get())));
    }

    @Test
    void moltenBlockBurnsEntitiesOnTheServerOnly() {
        // A fresh server player starts at 20 health. Molten dragotite sets 300 fire ticks and
        // drops health to 14, 6 damage.
        BlockState molten = TenmetalworksBlocks.MOLTEN_DRAGOTITE_BLOCK.get().defaultBlockState();
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerPlayer victim = new ServerPlayer(host.level, message -> { });
        molten.entityInside(host.level, pos, victim);
        assertEquals(300, victim.getRemainingFireTicks());
        assertEquals(14.0F, victim.getHealth());
        // With 500 fire ticks already set, molten magisteel leaves them at 500 and takes health
        // from 14 to 10, 4 more damage.
        victim.setRemainingFireTicks(500);
        TenmetalworksBlocks.MOLTEN_MAGISTEEL_BLOCK.get().defaultBlockState().entityInside(host.level, pos, victim);
        assertEquals(500, victim.getRemainingFireTicks());
        assertEquals(10.0F, victim.getHealth());

        // A fire-immune player gets neither fire ticks nor damage and stays at 20 health.
        ServerPlayer immune = new ServerPlayer(host.level, message -> { }) {
            @Override
            public boolean fireImmune() {
                return true;
            }
        };
        molten.entityInside(host.level, pos, immune);
        assertEquals(0, immune.getRemainingFireTicks());
        assertEquals(20.0F, immune.getHealth());

        // SOUNDS is cleared so that only this contact counts. An ingot item entity is removed and
        // exactly one generic burn sound plays.
        SOUNDS.clear();
        ItemEntity item = new ItemEntity(host.level, 0.5D, 64.0D, 0.5D, new ItemStack(TenmetalworksItems.DRAGOTITE_INGOT.get()));
        molten.entityInside(host.level, pos, item);
        assertTrue(item.isRemoved());
        assertEquals(List.of(ResourceLocation.withDefaultNamespace("entity.generic.burn")), SOUNDS);

        // On the level built with true, named client here, the same contact leaves the item in
        // place and unlit, so the burning happens only on the server side.
        Level client = new Level(true);
        ItemEntity clientItem = new ItemEntity(client, 0.5D, 64.0D, 0.5D, new ItemStack(TenmetalworksItems.DRAGOTITE_INGOT.get()));
        molten.entityInside(client, pos, clientItem);
        assertFalse(clientItem.isRemoved());
        assertEquals(0, clientItem.getRemainingFireTicks());
    }

    @Test
    void tooltipsShowGradeColourAndLoreBehindTheKey() {
        ItemStack caliburn = new ItemStack(TenmetalworksItems.CALIBURN.get());
        List<Component> lines = caliburn.getTooltipLines(host.player);
        // Without shift: the name is dark purple, index 1 is "Grade: God" with the grade word in
        // yellow, the hint to hold Left Shift is present, and there is no lore.
        assertEquals(ChatFormatting.DARK_PURPLE, lines.get(0).getStyle().getColor());
        assertEquals("Grade: God", lines.get(1).getString());
        assertEquals(ChatFormatting.YELLOW, lines.get(1).getSiblings().get(0).getStyle().getColor());
        List<String> text = tooltip(caliburn);
        assertTrue(text.contains("Hold Left Shift for lore."));
        assertFalse(text.stream().anyMatch(line -> line.startsWith("The Dark Silver Sword")));

        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        caliburn.set(TensuraDataComponents.EP.get(), 1_750_000.0D);
        // With shift held and EP set, an EP line appears at index 1 and pushes the grade to 2.
        // Index 3 is blank and italic lore starts at 4, while the hold hint disappears.
        lines = caliburn.getTooltipLines(host.player);
        assertEquals("EP: 1,750,000 / 1,750,000", lines.get(1).getString());
        assertEquals("Grade: God", lines.get(2).getString());
        assertEquals("", lines.get(3).getString());
        assertTrue(lines.get(4).getString().startsWith("The Dark Silver Sword"));
        assertTrue(lines.get(4).getStyle().isItalic());
        assertFalse(lines.stream().anyMatch(line -> line.getString().startsWith("Hold ")));
    }

    @Test
    void armorHidesItsWornStatsUntilTheKeyIsHeld() {
        ItemStack helmet = new ItemStack(TenmetalworksItems.DRAGOTITE_HELMET.get());
        // The listener stays registered for the rest of the run but matches only this helmet
        // instance by identity. The expected list puts its line last, after the mod's hint.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, ItemTooltipEvent.class, event -> {
            if (event.getItemStack() == helmet) {
                event.getToolTip().add(Component.literal("Added by another mod"));
            }
        });
        List<String> hidden = tooltip(helmet);
        // With the key up the list is only name, grade, blank and hint, with no worn-stat lines.
        assertEquals(List.of("Dragotite Helmet", "Grade: Legend", "", "Hold Left Shift for lore and worn stats.", "Added by another mod"), hidden);
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        List<String> shown = tooltip(helmet);
        assertTrue(shown.contains("When worn:"));
        assertTrue(shown.contains("+12 Armor"));
        // With shift held, "When worn:" and "+12 Armor" appear, and the lore sits at index 3.
        assertEquals("Dragon Aura Magic Steel armour evolved from Adamantite and hardened by draconic power.", shown.get(3));
    }

    @Test
    void otherModsItemsGetOnlyTheirGrade() {
        List<Component> sword = new ItemStack(NETHERITE_SWORD).getTooltipLines(host.player);
        // An item from another namespace gets only a grade line, "Special - Rare", in dark aqua.
        // The mod's dragon core shows just its name, and a Tensura item shows "Grade: Rare"
        // second.
        assertEquals(List.of("item.minecraft.netherite_sword", "Grade: Special - Rare"), sword.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.DARK_AQUA, sword.get(1).getSiblings().get(0).getStyle().getColor());
        assertEquals(List.of("Dragon Core"), tooltip(new ItemStack(TenmetalworksItems.DRAGON_CORE.get())));
        assertEquals(List.of("Grade: Rare"), tooltip(new ItemStack(tensura("revival_elixir"))).subList(1, 2));
    }

    @Test
    void showDetailsKeyIsRegisteredAndReadByTheTooltip() {
        // The host's first key mapping is the mod's own instance. Its display name follows the
        // default left-shift binding, and its pressed state follows KeyMapping.set.
        KeyMapping key = host.keyMappings.get(0);
        assertSame(TenmetalworksKeyMappings.SHOW_TOOLTIP_DETAILS, key);
        assertEquals("key.tenmetalworks.show_tooltip_details", key.getName());
        assertEquals("Left Shift", TenmetalworksKeyMappings.getShowTooltipDetailsKeyName().getString());
        assertFalse(TenmetalworksKeyMappings.isShowTooltipDetailsDown());
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        assertTrue(TenmetalworksKeyMappings.isShowTooltipDetailsDown());
    }

    @Test
    void eachFluidTypeHasItsStillAndFlowingTexture() {
        // Gathers the still and flowing texture of every fluid type in the registry into a set, so
        // a shared texture counts once, and expects 16 distinct textures.
        Set<ResourceLocation> textures = new HashSet<>();
        for (FluidType type : NeoForgeRegistries.FLUID_TYPES) {
            IClientFluidTypeExtensions extensions = IClientFluidTypeExtensions.of(type);
            textures.add(extensions.getStillTexture());
            textures.add(extensions.getFlowingTexture());
        }
        assertEquals(16, textures.size());
        IClientFluidTypeExtensions biomagisteel = IClientFluidTypeExtensions.of(TenmetalworksFluids.MOLTEN_BIOLOGICAL_MAGISTEEL_TYPE.get());
        // The biological magisteel type uses the shorter molten_biomagisteel texture names, with
        // _still and _flow suffixes.
        assertEquals("tenmetalworks:block/molten_biomagisteel_still", biomagisteel.getStillTexture().toString());
        assertEquals("tenmetalworks:block/molten_biomagisteel_flow", biomagisteel.getFlowingTexture().toString());
    }
}
