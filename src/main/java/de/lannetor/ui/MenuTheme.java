/*
 * Static colours and drawing helpers shared by the menu widgets, built only from solid rectangle
 * fills. surface layers an outline, border, fill and bevel with a speckle pattern, and panel adds
 * a drop shadow and corner accents around it. mix blends two colours, and centered draws text
 * shrunk to fit a width.
 */
package de.lannetor.ui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

final class MenuTheme {
    static final int TEXT = 0xFFF1F0E9;
    static final int MUTED = 0xFFB0B0A5;
    static final int ACCENT = 0xFF89B95A;
    static final int[] COLORS = {
        0xFF8BBDFF,
        0xFF81D8C7,
        0xFFC2A0F5,
        0xFFF1ACBD,
        0xFFB1A5FF,
        0xFFEED08B,
        0xFF92C7AD,
        0xFFB0BBCF
    };

    private MenuTheme() {
    }

    /**
     * Draws one solid rectangle with square corners.
     */
    static void rounded(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int color) {
        graphics.fill(x, y, x + width, y + height, color);
    }

    /**
     * Layers from the outside in: a 1-pixel dark outline, the border ring, the fill inset by 3,
     * then a light top and left edge and a dark bottom and right edge.
     */
    static void surface(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int fill, int border) {
        graphics.fill(x, y, x + width, y + height, 0xFF171915);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, border);
        graphics.fill(x + 3, y + 3, x + width - 3, y + height - 3, fill);
        graphics.fill(x + 2, y + 2, x + width - 2, y + 3, 0xFF92958A);
        graphics.fill(x + 2, y + 3, x + 3, y + height - 3, 0xFF73776D);
        graphics.fill(x + 3, y + height - 3, x + width - 2, y + height - 2, 0xFF252823);
        graphics.fill(x + width - 3, y + 3, x + width - 2, y + height - 3, 0xFF252823);
        // Scattered speckles give the surface a grainy texture.
        for (int sy = 5; sy < height - 5; sy += 4) {
            for (int sx = 5; sx < width - 5; sx += 5) {
                // The hash depends only on position and width, so the pattern is the same every
                // frame. For width 100 at sx 15, sy 5 the hash is 1850 % 23 = 10, which draws a
                // dark speckle 4 wide and 2 tall; at sx 5 it is 22 and nothing is drawn.
                int hash = (sx * 31 + sy * 17 + width * 13) % 23;
                if (hash < 15) {
                    // Math.min keeps each speckle's right edge at least 4 pixels inside the
                    // surface.
                    graphics.fill(x + sx, y + sy, x + Math.min(width - 4, sx + 2 + hash % 4),
                        y + sy + 2 + hash % 2, hash < 7 ? 0x206D7169 : 0x28000000);
                }
            }
        }
    }

    static void panel(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        // Drop shadow, framed surface and small brick accents in two corners.
        graphics.fill(x + 3, y + 5, x + width + 4, y + height + 5, 0x66000000);
        surface(graphics, x, y, width, height, 0xFF484B45, 0xFF73786D);
        for (int i = 0; i < 4; i++) {
            int px = x + 4 + i * 5;
            int py = y + 4 + (i % 2) * 3;
            graphics.fill(px, py, px + 4, py + 3, i % 2 == 0 ? 0xFF526D37 : 0xFF687C43);
            graphics.fill(x + width - 8 - i * 5, y + height - 7 - (i % 2) * 3,
                x + width - 4 - i * 5, y + height - 4 - (i % 2) * 3, 0xFF526537);
        }
    }

    static void torch(GuiGraphicsExtractor graphics, int x, int y) {
        graphics.fill(x - 3, y - 3, x + 8, y + 12, 0x18FFB52B);
        graphics.fill(x + 1, y + 7, x + 4, y + 22, 0xFF382719);
        graphics.fill(x + 1, y + 8, x + 3, y + 20, 0xFFAC743B);
        graphics.fill(x - 1, y + 1, x + 5, y + 9, 0xFFD65C16);
        graphics.fill(x, y - 2, x + 4, y + 7, 0xFFFFB52B);
        graphics.fill(x + 1, y, x + 3, y + 5, 0xFFFFEFA1);
    }

    static int mix(int a, int b, float amount) {
        // Blends each channel linearly and forces full alpha; an amount of 0.5 between channel
        // values 0 and 255 gives 127.
        int red = (int) ((a >> 16 & 0xFF) * (1.0F - amount) + (b >> 16 & 0xFF) * amount);
        int green = (int) ((a >> 8 & 0xFF) * (1.0F - amount) + (b >> 8 & 0xFF) * amount);
        int blue = (int) ((a & 0xFF) * (1.0F - amount) + (b & 0xFF) * amount);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    static void centered(GuiGraphicsExtractor graphics, Font font,
            String text, int centerX, int y, int maxWidth, int color) {
        // Shrinks text to fit but never enlarges it, so 200-pixel text in 100 pixels draws at 0.5.
        // Math.max avoids dividing by zero for empty text.
        float scale = Math.min(1.0F, (float) maxWidth / Math.max(1, font.width(text)));
        graphics.pose().pushMatrix();
        graphics.pose().translate(centerX, y);
        graphics.pose().scale(scale, scale);
        // The text starts half its unscaled width left of the origin, so scaling keeps it centred.
        graphics.text(font, text, -font.width(text) / 2, 0, color, false);
        graphics.pose().popMatrix();
    }
}
