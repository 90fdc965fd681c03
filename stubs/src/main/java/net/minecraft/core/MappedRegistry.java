// Stand-in for Minecraft 1.21.1's MappedRegistry: the registry that holds the values.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> reference = byValue.get(value);
        return reference == null ? null : reference.key().location();
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> reference = byLocation.get(id);
        return reference == null ? null : reference.value();
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(byLocation.get(key.location()));
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byLocation.keySet();
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Only keys are checked for duplicates here, while Minecraft's registry also rejects an
        // already registered value and any register call after freezing.
        if (byLocation.containsKey(key.location())) {
            throw new IllegalStateException("Adding duplicate key '" + key.location() + "' to registry " + this.key.location());
        }
        Holder.Reference<T> reference = new Holder.Reference<>(key, value);
        byLocation.put(key.location(), reference);
        byValue.put(value, reference);
        return reference;
    }

    @Override
    public Iterator<T> iterator() {
        return byLocation.values().stream().map(Holder.Reference::value).iterator();
    }
}
