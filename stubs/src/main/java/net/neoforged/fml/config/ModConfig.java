// Stand-in for NeoForge 21.1's ModConfig: one config file of a mod, read from the run folder's config/.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final Path fullPath;

    public ModConfig(Type type, IConfigSpec spec, Path fullPath) {
        this.type = type;
        this.spec = spec;
        this.fullPath = fullPath;
    }

    public Type getType() {
        return type;
    }

    public Path getFullPath() {
        return fullPath;
    }

    /**
     * Posts no config loading event to the mod bus, unlike the game's loader, which does after the
     * values are read.
     */
    public void load() {
        try {
            Files.createDirectories(fullPath.getParent());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(fullPath, TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
            config.load();
            if (spec.correct(config)) {
                config.save();
            }
            spec.acceptConfig(config);
        }
    }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
