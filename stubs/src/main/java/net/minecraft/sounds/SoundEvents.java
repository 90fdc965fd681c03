// Stand-in for Minecraft 1.21.1's SoundEvents: the vanilla sounds this mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(sound("item.armor.equip_netherite"));
    public static final SoundEvent GENERIC_BURN = sound("entity.generic.burn");

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
