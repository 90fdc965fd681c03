// Stand-in for Minecraft 1.21.1's DataComponentType: the type of one item stack component.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    public static <T> DataComponentType<T> create() {
        return new DataComponentType<>();
    }
}
