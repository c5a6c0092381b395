/*
 * Drives the inventory tile through the host against config/nemo-inventory.json in the temp game
 * dir: editing and saving the options, the tile's state as the file comes and goes, running tiles
 * by keyboard, and what happens when the file can't be parsed or written.
 */
package de.lannetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NemoInventoryIntegrationTest {
    /**
     * All five booleans that read() demands, plus a theme key that save has to carry over
     * untouched.
     */
    private static final String OPTIONS = "{\"sort_button\": true, \"auto_refill\": false, \"scroll_transfer\": true,"
        + " \"middle_click_sort\": false, \"lock_hotbar\": true, \"theme\": \"dark\"}";

    @TempDir
    Path gameDir;

    private Path file() {
        return gameDir.resolve("config/nemo-inventory.json");
    }

    private String openMenu(Host host) throws Exception {
        host.send("key 71");
        return host.send("tick");
    }

    @Test
    void optionsFlipAndSaveKeepsOtherKeysWhileCancelWritesNothing() throws Exception {
        Files.createDirectories(file().getParent());
        Files.writeString(file(), OPTIONS);
        try (Host host = new Host(gameDir)) {
            openMenu(host);
            assertTrue(host.click("Inventory").startsWith("screen NemoOptionsScreen\n"));
            host.click("Sort button");
            String screen = host.click("Refill hotbar");
            // Each click flips one value: sort_button starts true and now shows Off, auto_refill
            // starts false and now shows On.
            assertTrue(screen.contains("\"Sort button: Off\"") && screen.contains("\"Refill hotbar: On\""), screen);
            assertTrue(host.click("Save").startsWith("screen GMenuScreen\n"));
            String saved = Files.readString(file());
            assertTrue(saved.contains("\"sort_button\": false") && saved.contains("\"auto_refill\": true"), saved);
            // Gson's pretty printing puts a space after each colon; the untouched option and the
            // extra theme key survive the save.
            assertTrue(saved.contains("\"scroll_transfer\": true") && saved.contains("\"theme\": \"dark\""), saved);

            host.click("Inventory");
            host.click("Lock the hotbar");
            assertTrue(host.click("Cancel").startsWith("screen GMenuScreen\n"));
            // Cancel leaves the file exactly as Save wrote it.
            assertEquals(saved, Files.readString(file()));
        }
    }

    @Test
    void withoutTheFileTheTileIsDisabledOrHiddenItsStateFollowsEachTickAndKeysRunFocusedTiles() throws Exception {
        try (Host host = new Host(gameDir)) {
            String menu = openMenu(host);
            // With no file, problem() gives the missing key, and the tile is listed inactive yet
            // shown because showUnavailable starts true.
            assertTrue(menu.contains("\"Inventory. Nemo's inventory mod is not installed\" inactive shown"), menu);
            // A click on the disabled tile does nothing.
            assertEquals(menu, host.click("Inventory"));
            Files.writeString(file(), OPTIONS);
            // available() checks the file on every call, so one tick after the file appears the
            // tile turns active.
            assertTrue(host.send("tick").contains("\"Inventory. Options of Nemo's inventory mod\" active shown"));
            Files.delete(file());
            host.send("tick");
            // Tab focuses the disabled tile, which Enter doesn't run; Space runs the settings tile.
            host.send("key 258");
            assertTrue(host.send("key 257").startsWith("screen GMenuScreen\n"));
            host.send("key 258");
            assertTrue(host.send("key 32").startsWith("screen GMenuSettingsScreen\n"));
            // Turning this off drops the disabled inventory tile from the menu.
            host.click("Show unavailable");
            assertFalse(host.click("Done").contains("Inventory"));
        }
    }

    @Test
    void aFileThatCantBeReadKeepsTheMenuAndAFailedSaveKeepsTheOptions() throws Exception {
        Files.createDirectories(file().getParent());
        // Turns sort_button's value into the string "yes", so read() throws and execute logs the
        // error, leaving the menu open.
        Files.writeString(file(), OPTIONS.replace("true, \"auto", "\"yes\", \"auto"));
        try (Host host = new Host(gameDir)) {
            openMenu(host);
            assertTrue(host.click("Inventory").startsWith("screen GMenuScreen\n"));
            Files.writeString(file(), OPTIONS);
            host.click("Inventory");
            Files.delete(file());
            // A directory still exists for available(), but writing to it fails, so Save stays on
            // the options screen.
            Files.createDirectory(file());
            assertTrue(host.click("Save").startsWith("screen NemoOptionsScreen\n"));
        }
    }
}
