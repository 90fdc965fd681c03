// Stand-in for Minecraft 1.21.1's Component: chat text, literal or translated, with style and siblings.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.locale.Language;

public interface Component {
    String getContents();

    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();

    default String getString() {
        StringBuilder builder = new StringBuilder(getContents());
        for (Component sibling : getSiblings()) {
            builder.append(sibling.getString());
        }
        return builder.toString();
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> Language.getInstance().getOrDefault(key));
    }

    static MutableComponent empty() {
        return literal("");
    }
}
