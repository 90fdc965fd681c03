/*
 * Defines a liquid block that hurts what touches it on the server. Each time the engine reports an
 * entity inside it, a non-fire-immune entity is set burning and takes lava damage of a per-block
 * amount. An item entity holding a non-empty stack is also removed, with a burn sound. The base
 * liquid behaviour runs first, then the client check, so all of these effects happen only
 * server-side.
 */
package com.github.obnebex.tenmetalworks.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * 熔融液体方块：点燃并伤害非防火实体，并烧毁落入其中的物品。
 */
public class TenmetalworksMoltenLiquidBlock extends LiquidBlock {
    /**
     * The amount passed to hurt on each contact, fixed per block instance by the constructor.
     */
    private final float damage;

    public TenmetalworksMoltenLiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties, float damage) {
        super(fluid, properties);
        this.damage = damage;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);

        // Stops here on the client, so fire, damage, sound and item removal are applied only by
        // the server.
        if (level.isClientSide()) {
            return;
        }

        if (entity.fireImmune()) {
            return;
        }

        // Keeps the longer of the current burn time and 300 ticks, so an entity already burning
        // longer is never cut short.
        entity.setRemainingFireTicks(Math.max(entity.getRemainingFireTicks(), 300));
        entity.hurt(level.damageSources().lava(), damage);

        // Fire-immune items have already returned above, so they survive; only a non-immune item
        // entity with a non-empty stack is destroyed.
        if (entity instanceof ItemEntity itemEntity && !itemEntity.getItem().isEmpty()) {
            level.playSound(
                    null,
                    itemEntity.blockPosition(),
                    SoundEvents.GENERIC_BURN,
                    SoundSource.BLOCKS,
                    0.6F,
                    1.0F
            );

            itemEntity.discard();
        }
    }
}
