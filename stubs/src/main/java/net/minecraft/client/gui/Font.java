// Stand-in for the game's font: a Java2D font of about the game's 9-pixel line.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

public final class Font {
    final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    private final java.awt.FontMetrics metrics =
        new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awt);

    public int width(String text) {
        return metrics.stringWidth(text);
    }
}
