// Stand-in for Minecraft 1.21.1's Registry: ids to values, both ways.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    ResourceLocation getKey(T value);

    T get(ResourceLocation id);

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Set<ResourceLocation> keySet();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    default HolderLookup.RegistryLookup<T> asLookup() {
        return this::getHolder;
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create((ResourceKey<? extends Registry<V>>) registry.key(), id), value);
        return value;
    }

    @SuppressWarnings("unchecked")
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create((ResourceKey<? extends Registry<T>>) registry.key(), id), value);
    }
}
