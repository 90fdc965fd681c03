// Stand-in for Minecraft 1.21.1's EquipmentSlotGroup: the slots a modifier applies in.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlotGroup {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return valueOf(slot.name());
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
