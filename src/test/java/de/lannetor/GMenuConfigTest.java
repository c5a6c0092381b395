/*
 * Checks through the host that every settings change reaches config/gmenu.json before the host
 * exits, that the next start lays out the menu from that file, that Reset brings back the
 * defaults, and that a save that can't be written keeps the settings screen open with an error
 * line.
 */
package de.lannetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GMenuConfigTest {
    @TempDir
    Path gameDir;

    private String openSettings(Host host) throws Exception {
        host.send("key 71");
        host.send("tick");
        return host.click("Settings");
    }

    private JsonObject saved() throws Exception {
        // Reads the file from config/ under the temp game dir, as Gson wrote it, so the checks see
        // the saved field names and values.
        return JsonParser.parseString(Files.readString(gameDir.resolve("config/gmenu.json"))).getAsJsonObject();
    }

    @Test
    void eachChangeIsSavedAtOnceAndTheMenuLaysOutTheSettingsLoadedAtStart() throws Exception {
        try (Host host = new Host(gameDir)) {
            assertTrue(openSettings(host).startsWith("screen GMenuSettingsScreen\n"));
            assertTrue(host.click("Show Inventory").contains("\"Show Inventory: Off\""));
            // 600 lies nine tenths along the slider's track.
            assertTrue(host.send("click 600 285").contains("\"Background dimming: 90%\""));
        }
        // The hidden set is written as a JSON array, so hiding only the inventory tile gives
        // ["inventory"].
        assertEquals("[\"inventory\"]", saved().get("hidden").toString());
        assertEquals(0.9D, saved().get("backgroundIntensity").getAsDouble(), 0.01D);
        try (Host host = new Host(gameDir)) {
            host.send("key 71");
            String menu = host.send("tick");
            // A hidden tile is left out of the listing, not shown inactive.
            assertFalse(menu.contains("Inventory"), menu);
            host.click("Settings");
            host.click("Reset");
            assertTrue(host.click("Done").startsWith("screen GMenuScreen\n  \"Inventory."));
        }
        assertEquals("[]", saved().get("hidden").toString());
        // An exact compare is fine here because reset assigns 0.5 itself.
        assertEquals(0.5D, saved().get("backgroundIntensity").getAsDouble());
    }

    @Test
    void aFailedSaveShowsTheErrorAndKeepsTheSettingsOpen() throws Exception {
        // A directory at the file's path makes load fall back to the defaults, as it is not a
        // regular file, and makes every save fail with an IOException.
        Files.createDirectories(gameDir.resolve("config/gmenu.json"));
        Path shot = gameDir.resolve("settings.png");
        try (Host host = new Host(gameDir)) {
            openSettings(host);
            host.click("Animations");
            assertTrue(host.click("Done").startsWith("screen GMenuSettingsScreen\n"));
            host.send("shot " + shot);
        }
        // The error line is looked for in the bottom strip, y 465 to 479 of the 480-pixel window.
        assertTrue(Host.shows(shot, 0xFFFFB4A8, 300, 465, 554, 480), "the save_failed line at the bottom");
    }
}
