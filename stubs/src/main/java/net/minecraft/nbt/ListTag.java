// Stand-in for Minecraft 1.21.1's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag extends java.util.AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public void add(int index, Tag tag) {
        // Mixed tag types are accepted here, unlike the game's ListTag, which keeps one element
        // type.
        list.add(index, tag);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String getAsString() {
        return list.toString();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
