/*
 * Declares each molten fluid as three linked registry entries: a FluidType with physical and
 * display values, a source fluid and a flowing fluid. FLUID_TYPES and FLUIDS are separate deferred
 * registers, and both must be registered with the mod event bus. Each source and flowing supplier
 * calls a per-fluid method, which uses fluidProperties to gather the type, both fluid holders, the
 * liquid block and any bucket into one BaseFlowingFluid.Properties. The suppliers run only at
 * registry time, so these methods can refer to holders declared further down without meeting
 * uninitialised fields.
 */
package com.github.obnebex.tenmetalworks.registry;

import com.github.obnebex.tenmetalworks.block.TenmetalworksMoltenLiquidBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class TenmetalworksFluids {
    /**
     * Register for NeoForge's fluid-type registry. The same string can name a type here and a
     * fluid in FLUIDS because they are distinct registries.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister
            .create(NeoForgeRegistries.Keys.FLUID_TYPES, "tenmetalworks");
    /**
     * Register for the vanilla fluid registry. Each fluid takes two IDs here: the source, and the
     * flowing variant prefixed with flowing_.
     */
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister
            .create(Registries.FLUID, "tenmetalworks");

    /**
     * createFluidType's arguments are positional: here 5000 is the temperature, 12 the light
     * level, 3000 the density and 7000 the viscosity. The description ID becomes
     * fluid_type.tenmetalworks.molten_magisteel. Swapping two of these ints still compiles, so
     * keep the parameter order.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_MAGISTEEL_TYPE = FLUID_TYPES
            .register("molten_magisteel", () -> createFluidType("molten_magisteel", 5000, 12, 3000, 7000, Rarity.RARE));
    /**
     * Source and flowing each call moltenMagisteelProperties, so they get two separate Properties
     * objects. Both reference the same three holders, so they agree on which fluid is the source
     * and which is the flowing form.
     */
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_MAGISTEEL_SOURCE = FLUIDS.register(
            "molten_magisteel", () -> new BaseFlowingFluid.Source(moltenMagisteelProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_MAGISTEEL_FLOWING = FLUIDS.register(
            "flowing_molten_magisteel", () -> new BaseFlowingFluid.Flowing(moltenMagisteelProperties()));

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_INSECTOR_REMAINS_TYPE = FLUID_TYPES.register(
            "molten_insector_remains",
            () -> createFluidType("molten_insector_remains", 1000, 8, 2500, 6500, Rarity.UNCOMMON));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_INSECTOR_REMAINS_SOURCE = FLUIDS
            .register("molten_insector_remains",
                    () -> new BaseFlowingFluid.Source(moltenInsectorRemainsProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_INSECTOR_REMAINS_FLOWING = FLUIDS
            .register("flowing_molten_insector_remains",
                    () -> new BaseFlowingFluid.Flowing(moltenInsectorRemainsProperties()));

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_BIOLOGICAL_MAGISTEEL_TYPE = FLUID_TYPES.register(
            "molten_biological_magisteel",
            () -> createFluidType("molten_biological_magisteel", 5000, 12, 3200, 8000, Rarity.RARE));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_BIOLOGICAL_MAGISTEEL_SOURCE = FLUIDS
            .register("molten_biological_magisteel",
                    () -> new BaseFlowingFluid.Source(moltenBiologicalMagisteelProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_BIOLOGICAL_MAGISTEEL_FLOWING = FLUIDS
            .register("flowing_molten_biological_magisteel",
                    () -> new BaseFlowingFluid.Flowing(moltenBiologicalMagisteelProperties()));

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_DRAGOTITE_TYPE = FLUID_TYPES
            .register("molten_dragotite",
                    () -> createFluidType("molten_dragotite", 7500, 15, 4000, 9000, Rarity.EPIC));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_DRAGOTITE_SOURCE = FLUIDS.register(
            "molten_dragotite", () -> new BaseFlowingFluid.Source(moltenDragotiteProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_DRAGOTITE_FLOWING = FLUIDS.register(
            "flowing_molten_dragotite", () -> new BaseFlowingFluid.Flowing(moltenDragotiteProperties()));

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_ALIENIUM_TYPE = FLUID_TYPES
            .register("molten_alienium", () -> createFluidType("molten_alienium", 5500, 13, 3500, 8000, Rarity.RARE));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_ALIENIUM_SOURCE = FLUIDS.register(
            "molten_alienium", () -> new BaseFlowingFluid.Source(moltenAlieniumProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_ALIENIUM_FLOWING = FLUIDS.register(
            "flowing_molten_alienium", () -> new BaseFlowingFluid.Flowing(moltenAlieniumProperties()));

    /**
     * Molten alienium and molten spiritium have identical type values; they differ only in IDs,
     * description keys, block and bucket.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_SPIRITIUM_TYPE = FLUID_TYPES
            .register("molten_spiritium", () -> createFluidType("molten_spiritium", 5500, 13, 3500, 8000, Rarity.RARE));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_SPIRITIUM_SOURCE = FLUIDS.register(
            "molten_spiritium", () -> new BaseFlowingFluid.Source(moltenSpiritiumProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_SPIRITIUM_FLOWING = FLUIDS.register(
            "flowing_molten_spiritium", () -> new BaseFlowingFluid.Flowing(moltenSpiritiumProperties()));

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_STARHEART_TYPE = FLUID_TYPES
            .register("molten_starheart",
                    () -> createFluidType("molten_starheart", 8000, 15, 5000, 10000, Rarity.EPIC));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MOLTEN_STARHEART_SOURCE = FLUIDS.register(
            "molten_starheart", () -> new BaseFlowingFluid.Source(moltenStarheartProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MOLTEN_STARHEART_FLOWING = FLUIDS.register(
            "flowing_molten_starheart", () -> new BaseFlowingFluid.Flowing(moltenStarheartProperties()));

    public static final DeferredHolder<FluidType, FluidType> ELEMENTAL_LAVA_TYPE = FLUID_TYPES
            .register("elemental_lava", () -> createFluidType("elemental_lava", 8000, 15, 3000, 6000, Rarity.EPIC));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> ELEMENTAL_LAVA_SOURCE = FLUIDS.register(
            "elemental_lava", () -> new BaseFlowingFluid.Source(elementalLavaProperties()));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> ELEMENTAL_LAVA_FLOWING = FLUIDS.register(
            "flowing_elemental_lava", () -> new BaseFlowingFluid.Flowing(elementalLavaProperties()));

    /**
     * The class only holds static registry entries and helpers and is never instantiated.
     */
    private TenmetalworksFluids() {
    }

    /**
     * Builds a FluidType from positional values. The translation key is fluid_type.tenmetalworks.
     * plus the name, and every call passes the same name as the registry ID. lightLevel is a block
     * light level from 0 to 15; the calls here use 8 to 15.
     */
    private static FluidType createFluidType(final String name, final int temperature, final int lightLevel,
                                             final int density, final int viscosity, final Rarity rarity) {
        return new FluidType(FluidType.Properties.create()
                .descriptionId("fluid_type.tenmetalworks." + name)
                .density(density)
                .viscosity(viscosity)
                .temperature(temperature)
                .lightLevel(lightLevel)
                .rarity(rarity));
    }

    /**
     * Each per-fluid method exists so its Source and Flowing suppliers build identical properties.
     * Magisteel and elemental lava use tick rate 30, starheart uses 45, and the rest use 35.
     */
    private static BaseFlowingFluid.Properties moltenMagisteelProperties() {
        return fluidProperties(MOLTEN_MAGISTEEL_TYPE, MOLTEN_MAGISTEEL_SOURCE, MOLTEN_MAGISTEEL_FLOWING,
                TenmetalworksBlocks.MOLTEN_MAGISTEEL_BLOCK, TenmetalworksItems.MOLTEN_MAGISTEEL_BUCKET,
                30, 2, 2);
    }

    /**
     * Passing null for the bucket leaves these properties without a bucket item. The same holds
     * for molten biological magisteel and molten starheart.
     */
    private static BaseFlowingFluid.Properties moltenInsectorRemainsProperties() {
        return fluidProperties(MOLTEN_INSECTOR_REMAINS_TYPE, MOLTEN_INSECTOR_REMAINS_SOURCE,
                MOLTEN_INSECTOR_REMAINS_FLOWING, TenmetalworksBlocks.MOLTEN_INSECTOR_REMAINS_BLOCK, null, 35, 2, 2);
    }

    private static BaseFlowingFluid.Properties moltenBiologicalMagisteelProperties() {
        return fluidProperties(MOLTEN_BIOLOGICAL_MAGISTEEL_TYPE, MOLTEN_BIOLOGICAL_MAGISTEEL_SOURCE,
                MOLTEN_BIOLOGICAL_MAGISTEEL_FLOWING, TenmetalworksBlocks.MOLTEN_BIOLOGICAL_MAGISTEEL_BLOCK, null, 35, 2, 2);
    }

    private static BaseFlowingFluid.Properties moltenDragotiteProperties() {
        return fluidProperties(MOLTEN_DRAGOTITE_TYPE, MOLTEN_DRAGOTITE_SOURCE, MOLTEN_DRAGOTITE_FLOWING,
                TenmetalworksBlocks.MOLTEN_DRAGOTITE_BLOCK, TenmetalworksItems.MOLTEN_DRAGOTITE_BUCKET, 35, 2, 2);
    }

    private static BaseFlowingFluid.Properties moltenAlieniumProperties() {
        return fluidProperties(MOLTEN_ALIENIUM_TYPE, MOLTEN_ALIENIUM_SOURCE, MOLTEN_ALIENIUM_FLOWING,
                TenmetalworksBlocks.MOLTEN_ALIENIUM_BLOCK, TenmetalworksItems.MOLTEN_ALIENIUM_BUCKET, 35, 2, 2);
    }

    private static BaseFlowingFluid.Properties moltenSpiritiumProperties() {
        return fluidProperties(MOLTEN_SPIRITIUM_TYPE, MOLTEN_SPIRITIUM_SOURCE, MOLTEN_SPIRITIUM_FLOWING,
                TenmetalworksBlocks.MOLTEN_SPIRITIUM_BLOCK, TenmetalworksItems.MOLTEN_SPIRITIUM_BUCKET, 35, 2, 2);
    }

    private static BaseFlowingFluid.Properties moltenStarheartProperties() {
        // Slope find distance 1 means flowing starheart looks only one block sideways for a drop,
        // against 2 for every other fluid here.
        return fluidProperties(MOLTEN_STARHEART_TYPE, MOLTEN_STARHEART_SOURCE, MOLTEN_STARHEART_FLOWING,
                TenmetalworksBlocks.MOLTEN_STARHEART_BLOCK, null, 45, 1, 2);
    }

    private static BaseFlowingFluid.Properties elementalLavaProperties() {
        return fluidProperties(ELEMENTAL_LAVA_TYPE, ELEMENTAL_LAVA_SOURCE, ELEMENTAL_LAVA_FLOWING,
                TenmetalworksBlocks.ELEMENTAL_LAVA_BLOCK, TenmetalworksItems.ELEMENTAL_LAVA_BUCKET, 30, 2, 2);
    }

    /**
     * Shared builder behind every per-fluid method. tickRate is the number of ticks between flow
     * updates, so 45 updates less often than 30. With levelDecreasePerBlock 2, a level-8 source
     * spreads as 6, 4, 2 and then stops. That reaches three blocks on flat ground instead of seven
     * with a decrease of 1.
     */
    private static BaseFlowingFluid.Properties fluidProperties(final DeferredHolder<FluidType, FluidType> fluidType,
                                                              final DeferredHolder<Fluid, ? extends BaseFlowingFluid> source,
                                                              final DeferredHolder<Fluid, ? extends BaseFlowingFluid> flowing,
                                                              final DeferredBlock<TenmetalworksMoltenLiquidBlock> block,
                                                              final DeferredItem<?> bucket,
                                                              final int tickRate,
                                                              final int slopeFindDistance,
                                                              final int levelDecreasePerBlock) {
        // The holders are stored unresolved, so the type, fluids and block may still be
        // unregistered when this runs. Explosion resistance is the same 100.0 for every fluid.
        final BaseFlowingFluid.Properties properties = new BaseFlowingFluid.Properties(fluidType, source, flowing)
                .block(block)
                .slopeFindDistance(slopeFindDistance)
                .levelDecreasePerBlock(levelDecreasePerBlock)
                .tickRate(tickRate)
                .explosionResistance(100.0F);
        // Fluids without a bucket item are passed a null bucket
        if (bucket != null) {
            properties.bucket(bucket);
        }
        // The builder's setters change it in place and return it, which is why the bucket can be
        // added after the chained calls and the same object returned.
        return properties;
    }
}
