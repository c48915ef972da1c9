// Stand-in for Minecraft's Language, not the real game: en_us.json of each namespace, read from the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** A key names its namespace among its dot-separated parts, as in item.namespace.path. */
    public String getOrDefault(String key) {
        // Tries the en_us file of each namespace named by a part of the key, unlike the game,
        // which searches one merged table for the selected language.
        for (String part : key.split("\\.")) {
            String value = namespace(part).get(key);
            if (value != null) return value;
        }
        return key;
    }

    private synchronized Map<String, String> namespace(String namespace) {
        return byNamespace.computeIfAbsent(namespace, name -> {
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + name + "/lang/en_us.json")) {
                if (in == null) return Map.of();
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
