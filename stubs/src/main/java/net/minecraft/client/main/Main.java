// Stand-in for the game's start: calls the client entrypoints of the fabric.mod.json files on the
// class path, then takes one command a line from standard input (key CODE, click X Y, tick,
// shot FILE) and prints the open screen and its widgets after each.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.locale.Language;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Minecraft minecraft = Minecraft.getInstance();
        Language.load("minecraft");
        // Mods are read straight from each fabric.mod.json, without Fabric Loader: only client
        // entrypoints given as plain class names run, each built by its public no-argument
        // constructor.
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Language.load(mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
                }
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int mouseX = -1;
        int mouseY = -1;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            Screen screen = minecraft.gui.screen();
            switch (words[0]) {
                case "key" -> {
                    int key = Integer.parseInt(words[1]);
                    if (screen != null) {
                        screen.keyPressed(new KeyEvent(key));
                    } else {
                        KeyMapping.click(key);
                    }
                }
                case "click" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    if (screen != null) {
                        // Only a left press is sent, with no release, where the game also passes
                        // the release to the screen.
                        screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY, 0), false);
                    }
                }
                case "tick" -> {
                    if (screen != null) {
                        screen.tick();
                    }
                    // Only the end-of-tick event fires, once for each tick command; the game also
                    // fires START_CLIENT_TICK first.
                    ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(minecraft));
                }
                case "shot" -> {
                    BufferedImage image = new BufferedImage(Gui.WIDTH, Gui.HEIGHT, BufferedImage.TYPE_INT_ARGB);
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
                    // The world behind the screen isn't rendered here: a plain sky stands in for it.
                    graphics.fill(0, 0, Gui.WIDTH, Gui.HEIGHT, 0xFF79A6E0);
                    if (screen != null) {
                        screen.extractBackground(graphics, mouseX, mouseY, 0.0F);
                        screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
                    }
                    ImageIO.write(image, "png", new File(words[1]));
                }
                default -> System.out.println("unknown command: " + line);
            }
            print(minecraft.gui.screen());
        }
    }

    private static void print(Screen screen) {
        if (screen == null) {
            System.out.println("no screen");
        } else {
            System.out.println("screen " + screen.getClass().getSimpleName());
            for (AbstractWidget widget : screen.children()) {
                System.out.printf("  \"%s\" %s %s %d,%d %dx%d%n", widget.getMessage().getString(),
                    widget.active ? "active" : "inactive", widget.visible ? "shown" : "hidden",
                    widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight());
            }
        }
        // A blank line ends each answer.
        System.out.println();
    }
}
