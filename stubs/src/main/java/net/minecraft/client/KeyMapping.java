// Stand-in for Minecraft 1.21.1's KeyMapping: a named key binding, pressed or released by the keyboard.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final int keyCode;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /**
     * Takes a raw key code and updates every mapping bound to it, while Minecraft's version takes
     * an InputConstants.Key.
     */
    public static void set(int keyCode, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.keyCode == keyCode) {
                mapping.isDown = down;
            }
        }
    }

    public boolean isDown() {
        return isDown;
    }

    public String getName() {
        return name;
    }

    public Component getTranslatedKeyMessage() {
        return Component.translatable(InputConstants.getKeyName(keyCode));
    }
}
