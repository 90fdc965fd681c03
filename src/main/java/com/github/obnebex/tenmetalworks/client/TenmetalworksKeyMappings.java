/*
 * Declares the one key mapping that reveals extra tooltip detail, bound to left shift by default.
 * It is registered during the key-mapping registration event, and its pressed state and translated
 * key name are exposed for tooltip code to read.
 */
package com.github.obnebex.tenmetalworks.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public final class TenmetalworksKeyMappings {
    public static final KeyMapping SHOW_TOOLTIP_DETAILS = new KeyMapping(
            "key.tenmetalworks.show_tooltip_details",
            InputConstants.KEY_LSHIFT,
            "key.categories.tenmetalworks"
    );

    private TenmetalworksKeyMappings() {
    }

    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SHOW_TOOLTIP_DETAILS);
    }

    public static boolean isShowTooltipDetailsDown() {
        return SHOW_TOOLTIP_DETAILS.isDown();
    }

    public static Component getShowTooltipDetailsKeyName() {
        // The name follows the current binding, so it reads "Left Shift" only while the default
        // binding is kept.
        return SHOW_TOOLTIP_DETAILS.getTranslatedKeyMessage();
    }
}
