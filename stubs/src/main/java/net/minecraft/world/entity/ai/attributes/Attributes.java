// Stand-in for Minecraft 1.21.1's Attributes: the vanilla attributes this mod names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0D);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0D);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4.0D);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3.0D);
    public static final Holder<Attribute> GRAVITY = register("generic.gravity", 0.08D);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7D);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("generic.safe_fall_distance", 3.0D);
    public static final Holder<Attribute> STEP_HEIGHT = register("generic.step_height", 0.6D);
    public static final Holder<Attribute> SUBMERGED_MINING_SPEED = register("player.submerged_mining_speed", 0.2D);
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = register("player.sweeping_damage_ratio", 0.0D);

    private Attributes() {
    }

    private static Holder<Attribute> register(String name, double defaultValue) {
        // No value range is kept here; the game registers each of these as a ranged attribute with
        // a minimum and maximum.
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name),
                new Attribute("attribute.name." + name, defaultValue));
    }
}
