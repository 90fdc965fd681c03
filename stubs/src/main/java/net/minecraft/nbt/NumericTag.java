// Stand-in for Minecraft 1.21.1's numeric tags (ByteTag, IntTag, DoubleTag, ...).
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    @Override
    public String getAsString() {
        return String.valueOf(value);
    }
}
