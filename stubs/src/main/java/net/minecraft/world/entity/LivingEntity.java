// Stand-in for Minecraft 1.21.1's LivingEntity: health and equipment.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;

    protected LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (source.isFire() && fireImmune() || health <= 0.0F) {
            return false;
        }
        // Takes the full amount off; the game also applies armor and hurt cooldown.
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
}
