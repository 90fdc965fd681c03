/*
 * Builds attribute modifier sets for tools held in the main hand, mixing vanilla attributes with
 * attributes that other namespaces register. The static holders are resolved during class
 * initialization, so the first use of any member needs those attributes already in the registry.
 * toolAttributes always writes attack damage and attack speed, then adds each optional bonus only
 * when it is nonzero. Every modifier id it creates uses the tenmetalworks namespace.
 */
package com.github.obnebex.tenmetalworks.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class TenmetalworksItemAttributes {

    // Attributes registered by other mods; resolved from the registry when this class loads.
    public static final Holder<Attribute> CRITICAL_ATTACK_CHANCE =
            externalAttribute("manascore_attribute", "critical_attack_chance");
    public static final Holder<Attribute> CRITICAL_DAMAGE_MULTIPLIER =
            externalAttribute("manascore_attribute", "critical_damage_multiplier");
    public static final Holder<Attribute> PRESENCE_CONCEALMENT =
            externalAttribute("tensura", "presence_concealment");
    public static final Holder<Attribute> CREATIVE_FLIGHT =
            externalAttribute("neoforge", "creative_flight");

    private TenmetalworksItemAttributes() {
    }


    /**
     * All values are flat ADD_VALUE amounts in the main hand; for example, attackDamage 7 becomes
     * a modifier of 6. attackSpeedBonus is passed through unchanged and is written even when it is
     * zero.
     */
    public static ItemAttributeModifiers toolAttributes(
            double attackDamage,
            double attackSpeedBonus,
            double entityInteractionRange,
            double criticalAttackChance,
            double criticalDamageMultiplier,
            double sweepingDamageRatio,
            double submergedMiningSpeed
    ) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();

        // The player's base attack damage of 1 is subtracted so the total matches attackDamage.
        double nativeAttackDamage = attackDamage - 1.0D;
        builder.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                id("base_attack_damage"), nativeAttackDamage, AttributeModifier.Operation.ADD_VALUE
        ), EquipmentSlotGroup.MAINHAND);

        builder.add(Attributes.ATTACK_SPEED, new AttributeModifier(
                id("base_attack_speed"), attackSpeedBonus, AttributeModifier.Operation.ADD_VALUE
        ), EquipmentSlotGroup.MAINHAND);

        // Each optional stat goes through the zero check, so a tool that leaves a stat at 0 gets
        // no modifier entry for it.
        addIfNotZero(builder, Attributes.ENTITY_INTERACTION_RANGE,
                "entity_interaction_range", entityInteractionRange, EquipmentSlotGroup.MAINHAND);
        addIfNotZero(builder, CRITICAL_ATTACK_CHANCE,
                "critical_attack_chance", criticalAttackChance, EquipmentSlotGroup.MAINHAND);
        addIfNotZero(builder, CRITICAL_DAMAGE_MULTIPLIER,
                "critical_damage_multiplier", criticalDamageMultiplier, EquipmentSlotGroup.MAINHAND);
        addIfNotZero(builder, Attributes.SWEEPING_DAMAGE_RATIO,
                "sweeping_damage_ratio", sweepingDamageRatio, EquipmentSlotGroup.MAINHAND);
        addIfNotZero(builder, Attributes.SUBMERGED_MINING_SPEED,
                "submerged_mining_speed", submergedMiningSpeed, EquipmentSlotGroup.MAINHAND);
        return builder.build();
    }

    /**
     * Ids share the tenmetalworks namespace with the ones toolAttributes builds, so the same name
     * string yields the same id.
     */
    public static AttributeModifier modifier(
            String name,
            double value,
            AttributeModifier.Operation operation
    ) {
        return new AttributeModifier(id(name), value, operation);
    }

    private static void addIfNotZero(
            ItemAttributeModifiers.Builder builder,
            Holder<Attribute> attribute,
            String modifierName,
            double value,
            EquipmentSlotGroup slotGroup
    ) {
        // The exact comparison also skips -0.0, because -0.0 == 0.0 in Java, while NaN fails it
        // and is added.
        if (value == 0.0D) {
            return;
        }
        builder.add(attribute, new AttributeModifier(
                id(modifierName), value, AttributeModifier.Operation.ADD_VALUE
        ), slotGroup);
    }

    /**
     * The path must be a valid resource path; fromNamespaceAndPath rejects invalid characters with
     * an exception.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tenmetalworks", path);
    }

    /**
     * Because the callers are static field initializers, the IllegalStateException from a missing
     * attribute surfaces as an ExceptionInInitializerError, and later uses of the class then fail.
     */
    private static Holder<Attribute> externalAttribute(String namespace, String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
        ResourceKey<Attribute> key = ResourceKey.create(Registries.ATTRIBUTE, id);
        return BuiltInRegistries.ATTRIBUTE.getHolder(key)
                .orElseThrow(() -> new IllegalStateException("Missing required attribute: " + id));
    }
}
