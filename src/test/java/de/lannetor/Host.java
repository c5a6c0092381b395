package de.lannetor;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stand-in host started as its own game, in a temp game dir, taking one command at a time.
 */
final class Host implements AutoCloseable {
    /**
     * Matches a widget line such as: two spaces, "Close" active shown 10,20 100x20, giving text,
     * two state words, position and size.
     */
    private static final Pattern WIDGET = Pattern.compile("  \"(.*)\" \\S+ \\S+ (\\d+),(\\d+) (\\d+)x(\\d+)");

    private final Process process;
    private final PrintWriter in;
    private final BufferedReader out;
    private String screen = "";

    Host(Path gameDir) throws IOException {
        // Runs the game's main class in its own JVM on the test's class path; host.gameDir points
        // its config dir into the temp dir.
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Dhost.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"),
            "net.minecraft.client.main.Main").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        in = new PrintWriter(process.getOutputStream(), true);
        // Standard error goes to the test's own, so this stream carries only answers.
        out = new BufferedReader(new InputStreamReader(process.getInputStream()));
    }

    /** What the host prints after the command: the open screen and its widgets. */
    String send(String command) throws IOException {
        in.println(command);
        StringBuilder answer = new StringBuilder();
        // An answer ends at an empty line; if the host has exited, the stream ends and what was
        // read so far is returned.
        for (String line = out.readLine(); line != null && !line.isEmpty(); line = out.readLine()) {
            answer.append(line).append('\n');
        }
        // Kept so that click looks up widgets in the last answer.
        screen = answer.toString();
        return screen;
    }

    /** Clicks the middle of the widget whose text starts with the label. */
    String click(String label) throws IOException {
        for (String line : screen.split("\n")) {
            Matcher widget = WIDGET.matcher(line);
            // The first widget whose text starts with the label wins, so "Inventory" matches
            // "Inventory. Nemo's inventory mod is not installed".
            if (widget.matches() && widget.group(1).startsWith(label)) {
                // The middle of the box: 10,20 100x20 gives 60,30; odd sizes round down.
                int x = Integer.parseInt(widget.group(2)) + Integer.parseInt(widget.group(4)) / 2;
                int y = Integer.parseInt(widget.group(3)) + Integer.parseInt(widget.group(5)) / 2;
                return send("click " + x + " " + y);
            }
        }
        throw new AssertionError("No widget " + label + " in\n" + screen);
    }

    /** Whether the frame has a pixel of exactly that colour in the area. */
    static boolean shows(Path shot, int color, int x0, int y0, int x1, int y1) throws IOException {
        BufferedImage image = ImageIO.read(shot.toFile());
        // x1 and y1 are exclusive.
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (image.getRGB(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void close() throws InterruptedException {
        // Closing the host's input lets it exit; waitFor blocks until it does.
        in.close();
        process.waitFor();
    }
}
