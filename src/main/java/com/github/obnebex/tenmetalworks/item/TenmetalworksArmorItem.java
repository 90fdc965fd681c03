/*
 * Builds a single-stack armor item whose default attribute modifiers are computed once in the
 * constructor and then cached. The set starts from the parent item's own modifiers and gains up to
 * five extra bonuses: presence concealment, movement speed, safe fall distance, gravity and step
 * height. Each bonus is added only when its value is nonzero, gets an id in the tenmetalworks
 * namespace built from the caller's prefix, and applies only to the slot group of the armor type.
 * The override of getDefaultAttributeModifiers hands back that cached set instead of the parent's.
 */
package com.github.obnebex.tenmetalworks.item;

import com.github.obnebex.tenmetalworks.registry.TenmetalworksItemAttributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class TenmetalworksArmorItem extends ArmorItem {
    /**
     * Set only at the end of the constructor, so it is null while the constructor is still
     * building the modifiers.
     */
    private final ItemAttributeModifiers defaultModifiers;

    public TenmetalworksArmorItem(
            Holder<ArmorMaterial> material,
            ArmorItem.Type type,
            Item.Properties properties,
            String modifierPrefix,
            double presenceConcealment,
            double movementSpeedBonus,
            double safeFallDistanceBonus,
            double gravityMultiplier,
            double stepHeightBonus
    ) {
        // Forces a stack size of one, whatever stack size the caller put in the properties.
        super(material, type, properties.stacksTo(1));
        // Derived from the armor type, so a helmet's bonuses apply only while it is worn in the
        // head slot.
        EquipmentSlotGroup slotGroup = EquipmentSlotGroup.bySlot(type.getSlot());

        // Must call the parent version explicitly, because this class's own override would return
        // the still-null field at this point.
        ItemAttributeModifiers modifiers = super.getDefaultAttributeModifiers();
        modifiers = addIfNotZero(
                modifiers,
                TenmetalworksItemAttributes.PRESENCE_CONCEALMENT,
                modifierPrefix + "_presence_concealment",
                presenceConcealment,
                slotGroup,
                AttributeModifier.Operation.ADD_VALUE
        );
        // A flat addition: a bonus of 0.01 on a player's base speed of 0.1 gives 0.11.
        modifiers = addIfNotZero(
                modifiers,
                Attributes.MOVEMENT_SPEED,
                modifierPrefix + "_movement_speed",
                movementSpeedBonus,
                slotGroup,
                AttributeModifier.Operation.ADD_VALUE
        );
        modifiers = addIfNotZero(
                modifiers,
                Attributes.SAFE_FALL_DISTANCE,
                modifierPrefix + "_safe_fall_distance",
                safeFallDistanceBonus,
                slotGroup,
                AttributeModifier.Operation.ADD_VALUE
        );
        // Unlike the flat bonuses, this scales the final gravity: a value of -0.25 on a gravity of
        // 0.08 gives 0.08 * (1 - 0.25) = 0.06.
        modifiers = addIfNotZero(
                modifiers,
                Attributes.GRAVITY,
                modifierPrefix + "_gravity",
                gravityMultiplier,
                slotGroup,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
        modifiers = addIfNotZero(
                modifiers,
                Attributes.STEP_HEIGHT,
                modifierPrefix + "_step_height",
                stepHeightBonus,
                slotGroup,
                AttributeModifier.Operation.ADD_VALUE
        );

        // Each helper call's result was reassigned to modifiers above, so this holds every nonzero
        // bonus on top of the parent's modifiers.
        defaultModifiers = modifiers;
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        return defaultModifiers;
    }

    /**
     * An exactly zero value returns the input unchanged, so unused bonuses add no modifier entry.
     * Negative values are not skipped; they add a modifier like any other value.
     */
    private static ItemAttributeModifiers addIfNotZero(
            ItemAttributeModifiers modifiers,
            Holder<Attribute> attribute,
            String modifierName,
            double value,
            EquipmentSlotGroup slotGroup,
            AttributeModifier.Operation operation
    ) {
        if (value == 0.0D) {
            return modifiers;
        }

        return modifiers.withModifierAdded(
                attribute,
                new AttributeModifier(id(modifierName), value, operation),
                slotGroup
        );
    }

    /**
     * Paths must be valid resource paths, so a prefix with uppercase letters or spaces makes this
     * call throw while the item is being constructed.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tenmetalworks", path);
    }
}
