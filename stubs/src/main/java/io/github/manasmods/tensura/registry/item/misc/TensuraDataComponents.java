// Stand-in for Tensura's TensuraDataComponents: the EP data components of an item stack.
package io.github.manasmods.tensura.registry.item.misc;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TensuraDataComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "tensura");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Double>> EP =
            COMPONENTS.register("ep", DataComponentType::create);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Double>> EP_DURABILITY =
            COMPONENTS.register("ep_durability", DataComponentType::create);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Double>> MAX_EP =
            COMPONENTS.register("max_ep", DataComponentType::create);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Double>> EP_GAIN =
            COMPONENTS.register("ep_gain", DataComponentType::create);

    private TensuraDataComponents() {
    }
}
