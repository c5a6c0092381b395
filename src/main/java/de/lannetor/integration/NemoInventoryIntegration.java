package de.lannetor.integration;

import de.lannetor.ui.NemoOptionsScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

/**
 * The inventory tile: edits the options file of Nemo's inventory mod, which is there when the mod
 * is.
 */
public final class NemoInventoryIntegration implements Integration {
    /**
     * Keys that read() requires as booleans; any other key in the file is kept but not checked.
     */
    public static final List<String> OPTIONS =
        List.of("sort_button", "auto_refill", "scroll_transfer", "middle_click_sort", "lock_hotbar");
    private static final String FILE = "nemo-inventory.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE);
    }

    @Override
    public boolean available() {
        // Checked on every call, so the tile follows the file appearing or going away.
        return Files.exists(file());
    }

    @Override
    public String status() {
        return "";
    }

    @Override
    public String problem(Minecraft minecraft) {
        // Any existing file counts, even one that read() rejects; that failure shows only in
        // execute.
        return available() ? "" : "gmenu.inventory.missing";
    }

    @Override
    public void execute(Minecraft minecraft, Screen parent) {
        try {
            // If the screen's constructor throws, setScreen is never reached and the menu stays
            // open.
            minecraft.gui.setScreen(new NemoOptionsScreen(parent, this));
        } catch (Exception ex) {
            // The menu stays open.
            LoggerFactory.getLogger("gmenu/inventory").error("Cannot read Nemo's settings", ex);
        }
    }

    /** The whole file; it throws unless every option is there as a boolean. */
    public JsonObject read() throws IOException {
        // Bad JSON throws JsonSyntaxException, and a top level that is not an object throws
        // IllegalStateException; neither is an IOException.
        JsonObject values = JsonParser.parseString(Files.readString(file())).getAsJsonObject();
        for (String id : OPTIONS) {
            JsonElement value = values.get(id);
            // Only JSON true or false passes; a string such as "yes" or "true" is rejected.
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                throw new IOException("No boolean " + id + " in " + file());
            }
        }
        return values;
    }

    /** Writes the whole object back, so keys other than the options stay. */
    public void save(JsonObject values) throws IOException {
        // JsonObject keeps insertion order, so the keys are written back in the order they were
        // read.
        Files.writeString(file(), GSON.toJson(values));
    }
}
