/*
 * Runs the mod in a separate host game and checks how the menu opens and closes: a G press (GLFW
 * key 71) opens it only once a tick has run, and G, Escape (256) or the Close button shut it. The
 * second test saves a frame and checks its pixels.
 */
package de.lannetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GMenuClientTest {
    @TempDir
    Path gameDir;

    @Test
    void gOpensTheMenuOnTheNextTickAndGEscapeOrCloseCloseIt() throws Exception {
        try (Host host = new Host(gameDir)) {
            // Before any tick the press is only counted by the key mapping, so no screen is open
            // yet.
            assertEquals("no screen\n", host.send("key 71"));
            String menu = host.send("tick");
            assertTrue(menu.startsWith("screen GMenuScreen\n  \"Inventory."), menu);
            assertTrue(menu.contains("\"Settings.") && menu.contains("\"Close\""), menu);
            // No tick is sent here, so the menu is closed by the open screen handling the press.
            assertEquals("no screen\n", host.send("key 71"));
            host.send("key 71");
            host.send("tick");
            assertEquals("no screen\n", host.send("key 256"));
            host.send("key 71");
            host.send("tick");
            assertEquals("no screen\n", host.click("Close"));
        }
    }

    @Test
    void aFrameShowsTheDimmedWorldTheTitleAndTheDisabledTileDarkened() throws Exception {
        Path shot = gameDir.resolve("menu.png");
        try (Host host = new Host(gameDir)) {
            host.send("key 71");
            host.send("tick");
            host.send("shot " + shot);
        }
        // The try block has ended, so the host process has exited. getRGB packs ARGB, so & 0xFF
        // below keeps the blue byte: the sky's 0xE0 (224) must drop under 0xC0 (192).
        BufferedImage image = ImageIO.read(shot.toFile());
        // The sky behind is 0x79A6E0; half dimming darkens it.
        assertTrue((image.getRGB(2, 2) & 0xFF) < 0xC0);
        // The inventory tile (no Nemo file) is darker than the settings tile beside it.
        assertTrue((image.getRGB(200, 140) & 0xFF) < (image.getRGB(320, 140) & 0xFF));
        // Only an opaque pixel of exactly this green, within x 300 to 553 and y 70 to 109, passes.
        assertTrue(Host.shows(shot, 0xFF7DC44C, 300, 70, 554, 110), "the green G of the title");
    }
}
