// Stand-in for NeoForge 21.1's IConfigSpec: a config's layout, defaults and loaded values.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
