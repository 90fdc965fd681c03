// Stand-in for Minecraft 1.21.1's CompoundTag: named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        put(key, new NumericTag((byte) (value ? 1 : 0)));
    }

    public boolean getBoolean(String key) {
        return tags.get(key) instanceof NumericTag number && number.value().byteValue() != 0;
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    @Override
    public String getAsString() {
        // Gives Java's map text built from each tag's toString, not the SNBT text that the game's
        // CompoundTag returns.
        return tags.toString();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
