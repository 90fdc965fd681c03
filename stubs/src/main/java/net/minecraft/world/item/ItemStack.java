// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count, data components and enchantments.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private static final DecimalFormat ATTRIBUTE_FORMAT = new DecimalFormat("#.##");

    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        // Levels go in a map of their own, not the enchantments data component as in the game, so
        // get and save never see them.
        enchantments.merge(enchantment, level, Math::max);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /**
     * Components are written as plain tags, numbers or strings, not through their codecs as the
     * game does.
     */
    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.put("count", new NumericTag(count));
        if (!components.isEmpty()) {
            CompoundTag saved = new CompoundTag();
            components.forEach((type, value) -> saved.put(
                    String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)),
                    value instanceof Tag nbt ? nbt
                            : value instanceof Number number ? new NumericTag(number) : StringTag.valueOf(String.valueOf(value))));
            tag.put("components", saved);
        }
        return tag;
    }

    /**
     * Always the item's translated name; the game first uses a custom name component when one is
     * set.
     */
    public Component getHoverName() {
        return getItem().getName(this);
    }

    /**
     * The item's rarity as set; the game raises an enchanted stack's rarity, common or uncommon to
     * rare and rare to epic.
     */
    public Rarity getRarity() {
        return getItem().rarity;
    }

    public List<Component> getTooltipLines(Player player) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        List<ItemAttributeModifiers.Entry> modifiers = getItem().getDefaultAttributeModifiers().modifiers();
        for (EquipmentSlotGroup group : EquipmentSlotGroup.values()) {
            List<ItemAttributeModifiers.Entry> entries = modifiers.stream().filter(entry -> entry.slot() == group).toList();
            if (entries.isEmpty()) {
                continue;
            }
            lines.add(Component.empty());
            lines.add(Component.translatable("item.modifiers." + group.getSerializedName()).withStyle(ChatFormatting.GRAY));
            for (ItemAttributeModifiers.Entry entry : entries) {
                double amount = entry.modifier().amount();
                lines.add(Component.literal((amount > 0 ? "+" : "") + ATTRIBUTE_FORMAT.format(amount) + " ")
                        .append(Component.translatable(entry.attribute().value().getDescriptionId()))
                        .withStyle(amount < 0 ? ChatFormatting.RED : ChatFormatting.BLUE));
            }
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
