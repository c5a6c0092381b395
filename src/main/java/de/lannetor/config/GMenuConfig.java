package de.lannetor.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The menu settings, kept as gmenu.json in the loader's config dir.
 */
public final class GMenuConfig {
    /** Tile ids in grid order; the index of each is its slot. */
    public static final List<String> TILES = List.of("inventory", "settings");
    private static final Logger LOGGER = LoggerFactory.getLogger("gmenu/config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean showUnavailable;
    public boolean animations;
    public double backgroundIntensity;
    /**
     * Ids of the tiles the player hid, saved as a JSON array such as ["inventory"].
     */
    private Set<String> hidden;

    public GMenuConfig() {
        // Gson builds through this too, so fields missing from the file keep their defaults.
        reset();
    }

    public void reset() {
        showUnavailable = true;
        animations = true;
        // Half dimming; the settings slider shows it as 50%.
        backgroundIntensity = 0.5D;
        hidden = new TreeSet<>();
    }

    /**
     * An id that was never hidden is visible, so a tile that is new to the list shows by default.
     */
    public boolean visible(String id) {
        return !hidden.contains(id);
    }

    /**
     * As a set, hiding a tile twice or showing one that was never hidden changes nothing.
     */
    public void setVisible(String id, boolean visible) {
        if (visible) {
            hidden.remove(id);
        } else {
            hidden.add(id);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("gmenu.json");
    }

    /** A missing or unreadable file gives the defaults. */
    public static GMenuConfig load() {
        Path file = file();
        // A directory at this path is skipped, so the defaults are used.
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                GMenuConfig config = GSON.fromJson(reader, GMenuConfig.class);
                // Gson gives null for an empty file, which falls through to the defaults.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException ex) {
                LOGGER.warn("Cannot read {}, using the defaults", file, ex);
            }
        }
        return new GMenuConfig();
    }

    /** False, with the reason logged, when the file can't be written. */
    public boolean save() {
        Path file = file();
        try {
            // Creates or overwrites the file; a directory at this path makes it throw.
            Files.writeString(file, GSON.toJson(this));
            return true;
        } catch (IOException ex) {
            LOGGER.error("Cannot save {}", file, ex);
            return false;
        }
    }
}
