// Stand-in for the game's language table: the en_us.json files of the host and the loaded mods.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    private Language() {
    }

    public static void load(String namespace) {
        // Only en_us is read, while the game also lays the selected language over it.
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> TABLE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** An unknown key shows as itself, as in the game. */
    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
