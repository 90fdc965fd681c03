// Stand-in for Minecraft 1.21.1's RegistryAccess: every registry, reached by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);

    @Override
    default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>registryOrThrow(registryKey).asLookup();
    }

    @SuppressWarnings("unchecked")
    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new RegistryAccess() {
            @Override
            public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<E> registry = (Registry<E>) registries.get(key.location());
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + key.location());
                }
                return registry;
            }
        };
    }
}
