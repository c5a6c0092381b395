/*
 * Draws one menu tile in layers: the pixel-art background, then a dark overlay if inactive or, if
 * active, a hover tint and outline, then a centred title and, for index 5 only, a translated
 * status line.
 */
package de.lannetor.ui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

final class TileRenderer {
    private TileRenderer() {}

    static void draw(GuiGraphicsExtractor graphics, Font font, Tile tile, float hover) {
        int x = tile.getX();
        int y = tile.getY();
        int w = tile.getWidth();
        int h = tile.getHeight();

        PixelArt.tile(graphics, tile.index, x, y, w, h);

        if (!tile.active) {
            graphics.fill(x + 2, y + 2, x + w - 2, y + h - 2, 0x85000000);
        }
        // Hovers at or below 0.02 draw nothing; tint alpha is hover times 30, so hover 1.0 gives
        // alpha 30.
        if (tile.active && hover > 0.02f) {
            graphics.fill(x + 2, y + 2, x + w - 2, y + h - 2,
                    ((int)(hover * 30f) << 24) | 0xE3F6AC);
            graphics.outline(x, y, w, h, MenuTheme.mix(0xFF777A72, 0xFFB6D68B, hover));
        }

        // The title sits 15% of the height above the bottom, but never less than 11 pixels: h 100
        // gives y + 85, h 40 gives y + 29.
        int textY = y + h - Math.max(11, Math.round(h * 0.15f));
        MenuTheme.centered(graphics, font, tile.title.getString(), x + w / 2, textY, w - 8,
                tile.active ? 0xFFF5F5F0 : 0xFFAAAAA3);
        // Status text is placed at 65% of the height, limited to 34% of the width, and uses its
        // own colour when the key is "gmenu.on".
        if (tile.index == 5 && !tile.status.isEmpty()) {
            int statusY = y + Math.round(h * 0.65f);
            MenuTheme.centered(graphics, font, Component.translatable(tile.status).getString(),
                    x + w / 2, statusY, Math.round(w * 0.34f),
                    tile.status.equals("gmenu.on") ? 0xFFE3FF9E : 0xFFEEEEEE);
        }
    }
}
