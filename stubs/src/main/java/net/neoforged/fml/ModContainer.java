// Stand-in for NeoForge 21.1's ModContainer: a loaded mod, its event bus and its configs.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final Path configDir;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, IEventBus eventBus, Path configDir) {
        this.modId = modId;
        this.eventBus = eventBus;
        this.configDir = configDir;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }

    /**
     * Loads the file at once, where the game loads most configs later, server ones per world.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        ModConfig config = new ModConfig(type, configSpec, configDir.resolve(fileName));
        configs.add(config);
        config.load();
    }
}
