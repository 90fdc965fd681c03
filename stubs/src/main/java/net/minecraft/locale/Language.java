// Stand-in for Minecraft 1.21.1's Language: en_us translations from each loaded mod's assets.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.fml.ModList;

public final class Language {
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static Language instance;

    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String namespace : ModList.get().getModIds()) {
                instance.load("/assets/" + namespace + "/lang/en_us.json");
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    private void load(String path) {
        try (InputStream stream = Language.class.getResourceAsStream(path)) {
            if (stream == null) {
                return;
            }
            Matcher matcher = ENTRY.matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            while (matcher.find()) {
                translations.put(unescape(matcher.group(1)), unescape(matcher.group(2)));
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Could not read " + path, exception);
        }
    }

    private static String unescape(String text) {
        return text.replace("\\\"", "\"").replace("\\\\", "\\");
    }
}
