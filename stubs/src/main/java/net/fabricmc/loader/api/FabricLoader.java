// Stand-in for the loader: the config folder, config/ in the game dir (run/, or the folder that
// the host.gameDir property names).
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    // Made once at start, as the loader does, not on every call.
    private final Path configDir = Path.of(System.getProperty("host.gameDir", "run"), "config");

    private FabricLoader() {
        try {
            Files.createDirectories(configDir);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return configDir;
    }
}
