// Stand-in for NeoForge 21.1's ModConfigSpec: config values with defaults and comments, read from the loaded file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Resets only missing values and values of another class; the game's spec also checks each
     * value against its validator and drops keys it does not define.
     */
    @Override
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (current == null || current.getClass() != value.defaultValue.getClass()) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) {
        loaded = config;
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec.Builder builder;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;

        ConfigValue(ModConfigSpec.Builder builder, List<String> path, T defaultValue, String comment) {
            this.builder = builder;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            CommentedConfig config = builder.spec == null ? null : builder.spec.loaded;
            if (config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return config.get(path);
        }

        public void set(T value) {
            builder.spec.loaded.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec.Builder builder, List<String> path, boolean defaultValue, String comment) {
            super(builder, path, defaultValue, comment);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;
        private ModConfigSpec spec;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            BooleanValue value = new BooleanValue(this, List.copyOf(fullPath), defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            spec = new ModConfigSpec(List.copyOf(values));
            return spec;
        }
    }
}
