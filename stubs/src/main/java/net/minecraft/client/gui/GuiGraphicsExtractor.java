// Stand-in for the game's GUI drawing: draws with Java2D into an image, through the pose matrix.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

public final class GuiGraphicsExtractor {
    private static final Map<Identifier, BufferedImage> TEXTURES = new HashMap<>();

    private final Graphics2D graphics;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(BufferedImage image) {
        graphics = image.createGraphics();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** The game hands a text collector here; drawing it through this extractor is the same. */
    public GuiGraphicsExtractor textRenderer() {
        return this;
    }

    private Graphics2D posed() {
        graphics.setTransform(new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21));
        return graphics;
    }

    private static Color color(int argb) {
        return new Color(argb, true);
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        Graphics2D g = posed();
        g.setColor(color(color));
        g.fillRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int top, int bottom) {
        Graphics2D g = posed();
        g.setPaint(new GradientPaint(0, y0, color(top), 0, y1, color(bottom)));
        g.fillRect(x0, y0, x1 - x0, y1 - y0);
    }

    public void outline(int x, int y, int width, int height, int color) {
        fill(x, y, x + width, y + 1, color);
        fill(x, y + height - 1, x + width, y + height, color);
        fill(x, y + 1, x + 1, y + height - 1, color);
        fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Graphics2D g = posed();
        g.setFont(font.awt);
        int baseline = y + g.getFontMetrics().getAscent();
        if (shadow) {
            // The game's shadow: the colour at a quarter brightness, one pixel down and right.
            g.setColor(color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2));
            g.drawString(text, x + 1, baseline + 1);
        }
        g.setColor(color(color));
        g.drawString(text, x, baseline);
    }

    public void centeredText(Font font, Component text, int centerX, int y, int color) {
        String string = text.getString();
        text(font, string, centerX - font.width(string) / 2, y, color, true);
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        BufferedImage image = TEXTURES.computeIfAbsent(texture, GuiGraphicsExtractor::read);
        int width = image.getWidth();
        int height = image.getHeight();
        posed().drawImage(image, x0, y0, x1, y1, Math.round(u0 * width), Math.round(v0 * height),
            Math.round(u1 * width), Math.round(v1 * height), null);
    }

    private static BufferedImage read(Identifier texture) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = GuiGraphicsExtractor.class.getClassLoader().getResourceAsStream(path)) {
            // A texture that is not found throws here, unlike the game, which draws its
            // missing-texture pattern in its place.
            if (in == null) {
                throw new IllegalStateException("Missing texture " + path);
            }
            return ImageIO.read(in);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read texture " + path, ex);
        }
    }
}
