// Stand-in for Minecraft 1.21.1's Style: a colour and the format flags of a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));

    private final ChatFormatting color;
    private final Set<ChatFormatting> formats;

    private Style(ChatFormatting color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public Style applyFormat(ChatFormatting formatting) {
        if (formatting == ChatFormatting.RESET) {
            return EMPTY;
        }
        if (formatting.isColor()) {
            return new Style(formatting, formats);
        }
        Set<ChatFormatting> newFormats = EnumSet.noneOf(ChatFormatting.class);
        newFormats.addAll(formats);
        newFormats.add(formatting);
        return new Style(color, newFormats);
    }

    /**
     * Gives a ChatFormatting in this stub, while the game's Style returns a TextColor.
     */
    public ChatFormatting getColor() {
        return color;
    }

    public boolean isBold() {
        return formats.contains(ChatFormatting.BOLD);
    }

    public boolean isItalic() {
        return formats.contains(ChatFormatting.ITALIC);
    }
}
