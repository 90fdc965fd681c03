// Stand-in for Mojang's InputConstants: keyboard key codes and their names.
package com.mojang.blaze3d.platform;

import java.util.Map;

public final class InputConstants {
    public static final int KEY_LSHIFT = 340;
    private static final Map<Integer, String> NAMES = Map.of(KEY_LSHIFT, "key.keyboard.left.shift");

    private InputConstants() {
    }

    public static String getKeyName(int keyCode) {
        // Only left shift has a name here; every other code gives key.keyboard.unknown, unlike
        // Minecraft, which names every key.
        return NAMES.getOrDefault(keyCode, "key.keyboard.unknown");
    }
}
