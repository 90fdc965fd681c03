// Stand-in for NeoForge 21.1's FluidType: the physical properties shared by a fluid's forms.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.item.Rarity;

public class FluidType {
    private final String descriptionId;

    /**
     * Keeps only the description ID; light level, density, temperature, viscosity and rarity are
     * dropped, though NeoForge's FluidType stores and exposes each.
     */
    public FluidType(Properties properties) {
        descriptionId = properties.descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public static final class Properties {
        private String descriptionId;
        private int lightLevel;
        private int density = 1000;
        private int temperature = 300;
        private int viscosity = 1000;
        private Rarity rarity = Rarity.COMMON;

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties temperature(int temperature) {
            this.temperature = temperature;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
