/*
 * Lets players fly while they wear a complete dragotite or a complete starheart armor set, and
 * removes that flight when the set is broken or the config switch is turned off. On each
 * server-side post-tick the four armor slots are checked and the result is compared with a boolean
 * in the player's persistent data that records flight granted by armor. Abilities change only on
 * transitions, so flight from other sources is not touched while that flag is false.
 */
package com.github.obnebex.tenmetalworks.event;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;
import com.github.obnebex.tenmetalworks.registry.TenmetalworksItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class TenmetalworksFlightEvents {

    private TenmetalworksFlightEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }

        if (!(event.getEntity() instanceof final ServerPlayer player)) {
            return;
        }

        // When flight is switched off in config, a player still flagged loses flight once and the
        // flag is cleared, so later ticks return without touching abilities.
        if (!TenmetalworksConfig.enableArmorFlight()) {
            if (player.getPersistentData()
                    .getBoolean("tenmetalworks_has_armor_flight")) {
                disableArmorFlight(player);
                player.getPersistentData()
                        .putBoolean(
                                "tenmetalworks_has_armor_flight",
                                false
                        );
            }

            return;
        }

        // Sets are not mixed: a dragotite helmet worn with starheart chestplate, leggings and
        // boots counts as neither set.
        final boolean hasFlightSet =
                hasFullDragotiteSet(player)
                        || hasFullStarheartSet(player);

        final boolean hadFlightFromArmor =
                player.getPersistentData()
                        .getBoolean("tenmetalworks_has_armor_flight");

        // This also re-grants flight when the flag is true but mayfly is false, for example if
        // something else cleared mayfly while the set is still worn, so flight returns on the next
        // tick.
        if (hasFlightSet && (!hadFlightFromArmor || !player.getAbilities().mayfly)) {
            enableArmorFlight(player);

            player.getPersistentData()
                    .putBoolean(
                            "tenmetalworks_has_armor_flight",
                            true
                    );
        } else if (!hasFlightSet && hadFlightFromArmor) {
            // Flight is cleared only when the flag shows the armor granted it, so removing armor
            // does not strip flight from a player who never had it from armor.
            disableArmorFlight(player);

            player.getPersistentData()
                    .putBoolean(
                            "tenmetalworks_has_armor_flight",
                            false
                    );
        }
    }

    private static void enableArmorFlight(final ServerPlayer player) {
        final Abilities abilities = player.getAbilities();

        abilities.mayfly = true;

        // onUpdateAbilities sends the changed abilities to the client, so the client learns that
        // the player may now fly.
        player.onUpdateAbilities();
    }

    private static void disableArmorFlight(final ServerPlayer player) {
        // Creative and spectator players keep their own flight, but the caller still clears the
        // flag.
        if (player.isCreative() || player.isSpectator()) {
            return;
        }

        final Abilities abilities = player.getAbilities();

        abilities.mayfly = false;
        // flying is cleared as well as mayfly, so an airborne player starts falling instead of
        // staying in flight mode without permission.
        abilities.flying = false;

        player.onUpdateAbilities();
    }

    private static boolean hasFullDragotiteSet(
            final ServerPlayer player
    ) {
        return isWearing(
                player,
                EquipmentSlot.HEAD,
                TenmetalworksItems.DRAGOTITE_HELMET.get()
        )
                && isWearing(
                player,
                EquipmentSlot.CHEST,
                TenmetalworksItems.DRAGOTITE_CHESTPLATE.get()
        )
                && isWearing(
                player,
                EquipmentSlot.LEGS,
                TenmetalworksItems.DRAGOTITE_LEGGINGS.get()
        )
                && isWearing(
                player,
                EquipmentSlot.FEET,
                TenmetalworksItems.DRAGOTITE_BOOTS.get()
        );
    }

    private static boolean hasFullStarheartSet(
            final ServerPlayer player
    ) {
        return isWearing(
                player,
                EquipmentSlot.HEAD,
                TenmetalworksItems.STARHEART_HELMET.get()
        )
                && isWearing(
                player,
                EquipmentSlot.CHEST,
                TenmetalworksItems.STARHEART_CHESTPLATE.get()
        )
                && isWearing(
                player,
                EquipmentSlot.LEGS,
                TenmetalworksItems.STARHEART_LEGGINGS.get()
        )
                && isWearing(
                player,
                EquipmentSlot.FEET,
                TenmetalworksItems.STARHEART_BOOTS.get()
        );
    }

    /**
     * The match is by item only, so enchantments, damage and other components on the stack do not
     * matter.
     */
    private static boolean isWearing(
            final ServerPlayer player,
            final EquipmentSlot slot,
            final Item item
    ) {
        return player.getItemBySlot(slot).is(item);
    }
}
